package purchases;

/**
 * What the billing service knows, under the name the magazine home uses: see {@link core.ServiceHolder}.
 */
public interface ServiceHolder extends core.ServiceHolder {
}
