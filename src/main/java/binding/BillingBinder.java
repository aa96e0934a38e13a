package binding;

/**
 * The billing service's binder under another name: see {@link billing.BillingBinder}, which this name hands on to.
 */
public interface BillingBinder extends billing.BillingBinder {
}
