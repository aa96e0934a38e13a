package app.billing;

import core.ServiceHolder;

/**
 * What the billing service knows, under the name the issue presenter uses: see {@link ServiceHolder}.
 */
public interface Billing extends ServiceHolder {
}
