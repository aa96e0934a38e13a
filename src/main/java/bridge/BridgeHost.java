package bridge;

/**
 * Holds a web view's bridge, which can be swapped.
 */
public interface BridgeHost {

    void setBridge(JsBridge bridge);
}
