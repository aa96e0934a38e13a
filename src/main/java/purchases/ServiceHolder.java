package purchases;

/**
 * What the billing service knows, under another name: see {@link core.ServiceHolder}, which this name hands on to.
 */
public interface ServiceHolder extends core.ServiceHolder {
}
