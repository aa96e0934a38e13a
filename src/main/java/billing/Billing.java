package billing;

/**
 * The user's purchases under the name the graph provides them by: see {@link app.billing.Billing}.
 */
public interface Billing extends app.billing.Billing {
}
