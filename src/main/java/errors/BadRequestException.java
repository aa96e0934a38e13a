package errors;

/**
 * The server answered HTTP 400 Bad Request; the message is the URL that was requested.
 */
public class BadRequestException extends RuntimeException {

    public BadRequestException(String message) {
        super(message);
    }
}
