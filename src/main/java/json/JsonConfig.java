package json;

/**
 * The device and app values under the name the graph provides them by: the one set of {@link core.JsonConfig}.
 */
public class JsonConfig extends core.JsonConfig {
}
