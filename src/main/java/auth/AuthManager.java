package auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners of what sign-in brings: an auth URL, or a login result with its token.
 */
public class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** An auth URL has come (from a sign-in page or a link). */
    public void notifyUrl(String url) {
        for (Listener listener : listeners) {
            listener.onUrl(url);
        }
    }

    public interface Listener {

        void onUrl(String url);

        void onResult(boolean success, String tokenType, String accessToken);
    }
}
