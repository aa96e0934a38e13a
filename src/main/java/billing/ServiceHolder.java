package billing;

/**
 * What the billing service knows, under the name the sign-in presenter uses: see {@link core.ServiceHolder}.
 */
public interface ServiceHolder extends core.ServiceHolder {
}
