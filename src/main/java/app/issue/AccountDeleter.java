package app.issue;

import api.SsoApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * The account's deletion under the name the graph's injectors use: see {@link account.AccountDeleter}.
 */
public class AccountDeleter extends account.AccountDeleter {

    public AccountDeleter(SsoApi api, ThreadExecutor worker, PostExecutionThread mainThread) {
        super(api, worker, mainThread);
    }
}
