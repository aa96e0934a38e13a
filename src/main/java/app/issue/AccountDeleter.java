package app.issue;

import api.SsoApi;
import executor.PostExecutionThread;
import storage.StorageProvider;

/**
 * The account's deletion under the name the graph's injectors use: see {@link account.AccountDeleter}.
 */
public class AccountDeleter extends account.AccountDeleter {

    public AccountDeleter(SsoApi api, StorageProvider worker, PostExecutionThread mainThread) {
        super(api, worker, mainThread);
    }
}
