package services;

/**
 * What the billing service knows, under the name the My Issues injector uses: see {@link core.ServiceHolder}.
 */
public interface ServiceHolder extends core.ServiceHolder {
}
