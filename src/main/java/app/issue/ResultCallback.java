/*
 * Receives one boolean outcome; FileLoadAction and FileStoreLoadAction pass it on to ContentApi.
 */
package app.issue;

interface ResultCallback {
    void onResult(boolean success);
}
