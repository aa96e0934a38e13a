package auth;

/**
 * Tells its listener of what sign-in brings: an auth URL, or a login result with its token. It has one listener,
 * that of the last configuration load: a new one takes the place of the one before.
 */
public class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    private volatile Listener listener;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        this.listener = listener;
    }

    /** An auth URL has come (from the push service). */
    public void notifyUrl(String url) {
        Listener current = listener;
        if (current != null) {
            current.onUrl(url);
        }
    }

    public interface Listener {

        void onUrl(String url);

        void onResult(boolean success, String tokenType, String accessToken);
    }
}
