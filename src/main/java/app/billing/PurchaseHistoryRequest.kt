package app.billing

/**
 * A restore request: the product types whose purchases to restore, and the restore's own type (its key in the
 * service's restore state).
 */
internal class PurchaseHistoryRequest(val productTypes: Array<String>, val typeToRestore: String)
