/*
 * Builds a list of AppBundle wrappers from the "items" array of a JSON string: setData parses the
 * data through the base class, then parseBundles wraps each array element via AppBundle.setData,
 * appending to the list without clearing it.
 */
package app.model.bundles;

import com.ralsavia.reader.util.JsonWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wrapper for a bundle list in a catalog 
 */
public class BundleList extends JsonWrapper<BundleList> {

    private List<AppBundle> bundles = new ArrayList<AppBundle>();
    
    private void parseBundles( JSONArray bundlesArray ) {
        for ( int i = 0; i < bundlesArray.length(); i++ ) {
            // An element that getString rejects is skipped, so the list can hold fewer bundles
            // than the array has entries.
            try {
                String bundleStr = bundlesArray.getString( i );

                bundles.add( new AppBundle().setData( bundleStr ) );
            }
            catch ( JSONException e ) {
            }
        }
    }
    
    public List<AppBundle> getBundles() {
        return bundles;
    }
    
    @Override
    public BundleList setData( String data ) {
        BundleList bundleList = super.setData( data );
        JSONArray bundles = (JSONArray)bundleList.getObjectForKey( "items" );
        parseBundles( bundles );
        return bundleList;
    }
    
}
