// Stand-in for Firebase Performance's FirebasePerfUrlConnection, which no registry serves: only the members the app calls.
package com.google.firebase.perf.network;

/** Would wrap a URL connection to time its requests; the stand-in hands the connection back unchanged. */
public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
