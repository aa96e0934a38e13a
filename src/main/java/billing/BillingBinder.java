package billing;

import com.ralsavia.billing.services.BillingSPService;

/**
 * The billing service's binder, as a bound screen casts it: {@link app.billing.BillingBinder} is the one
 * implementation.
 */
public interface BillingBinder {

    BillingSPService getService();
}
