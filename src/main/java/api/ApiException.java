/*
 * Checked exception that carries a message plus a separate error code, read back through
 * getErrorCode.
 */
package api;

public class ApiException extends Exception {

    private final String errorCode;

    public ApiException(String err, String errcode) {

        super(err);
        this.errorCode = errcode;
    }

    public String getErrorCode() {

        return errorCode;
    }
}
