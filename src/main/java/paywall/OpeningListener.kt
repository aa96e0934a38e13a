package paywall

/**
 * Told when a paywall section is opened: see [ElementCallback], which this name hands on to.
 */
interface OpeningListener : ElementCallback
