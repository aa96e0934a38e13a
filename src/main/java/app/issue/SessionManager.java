package app.issue;

import api.RalsaviaApi;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * The session's refresh and logout under the name the graph's injectors use: see {@link account.SessionManager}.
 */
public class SessionManager extends account.SessionManager {

    public SessionManager(RalsaviaApi api, ThreadExecutor worker, PostExecutionThread mainThread) {
        super(api, worker, mainThread);
    }
}
