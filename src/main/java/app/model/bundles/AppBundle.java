/*
 * Gives typed access to the string fields of one bundle's JSON data, with each getter reading a
 * fixed key through getStringForKey from the JsonWrapper base.
 */
package app.model.bundles;

import com.ralsavia.reader.util.JsonWrapper;

/**
 * Wrapper for an App Bundle.
 */
public class AppBundle extends JsonWrapper<AppBundle> {

    public String getBundleId() {
        return getStringForKey( "bundleId" );
    }
    
    public String getBundleName() {
        return getStringForKey( "bundleName" );
    }

    public String getFirebaseUrl() {
        return getStringForKey( "firebaseUrl" );
    }

    public String getPosterUrl() {
        return getStringForKey( "posterUrl" );
    }

    public String getProjectId() {
        return getStringForKey( "projectId" );
    }

    /**
     * Returned as stored; nothing here checks or interprets the value.
     */
    public String getTarget() {
        return getStringForKey( "target" );
    }

}
