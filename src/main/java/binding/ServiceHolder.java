package binding;

/**
 * What the billing service knows, under the name the side menu uses: see {@link core.ServiceHolder}.
 */
public interface ServiceHolder extends core.ServiceHolder {
}
