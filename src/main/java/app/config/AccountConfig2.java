/*
 * Reads the account and transactions URLs from a JSON configuration; the account URL is null when
 * its key is absent.
 */
package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

class AccountConfig2 extends JsonConfiguration<AccountConfig2> {

	String getAppAccountUrl() {
		return hasKey("appAccountUrl") ? getStringForKey("appAccountUrl") : null;
	}

	public String getTransactionsUrl() {
		return getStringForKey("transactionsUrl");
	}
}
