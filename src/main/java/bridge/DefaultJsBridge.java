package bridge;

/**
 * The bridge a host starts with, bound to that host.
 */
public class DefaultJsBridge implements JsBridge {

    private final BridgeHost host;

    public DefaultJsBridge(BridgeHost host) {
        this.host = host;
    }
}
