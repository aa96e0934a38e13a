package app.model.bundles;

import com.ralsavia.reader.util.JsonWrapper;

/**
 * Wrapper for a bundles catalog.
 */
public class BundleCatalog extends JsonWrapper<BundleCatalog> {

    private BundleList bundleList;
    
    public BundleList getBundleList() {
        return bundleList;
    }

    /**
     * Tells if this catalog includes some bundle.
     * 
     * @return True if this catalog includes some bundle.
     */
    public boolean hasBundles() {
        // False before setData has run, and also when the list holds no bundles.
        return bundleList != null && bundleList.getBundles().size() > 0; 
    }
    
    @Override
    public BundleCatalog setData( String data ) {
        BundleCatalog catalog = super.setData( data );
        // The same raw JSON is parsed a second time by BundleList, which reads its "items" array.
        bundleList = new BundleList().setData( data );
        return catalog;
    }
    
}
