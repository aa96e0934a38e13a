// Stand-in for Google Play services' ApiException (play-services-base), which no registry serves: only the members
// the app calls.
package com.google.android.gms.common.api;

/** A failed call to Google Play services, with its status code. */
public class ApiException extends Exception {

    public ApiException(int statusCode) {
        super(statusCode + ": Google Play services answered no");
    }
}
