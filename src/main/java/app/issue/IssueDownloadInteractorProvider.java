/*
 * Creates an IssueDownloadInteractor when get() is called. It takes a ReaderApi, a ThreadExecutor
 * and a PostExecutionThread from the injected providers at that moment. The providers are asked
 * again on every call. createProvider is a static factory that only calls the constructor.
 */
package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public final class IssueDownloadInteractorProvider implements javax.inject.Provider<IssueDownloadInteractor> {
	private final javax.inject.Provider<ReaderApi> readerApi;
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<PostExecutionThread> postExecutionThread;
	
	public IssueDownloadInteractorProvider(javax.inject.Provider<ReaderApi> readerApi, javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread) {
		this.readerApi = readerApi;
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
	}


	public static IssueDownloadInteractorProvider createProvider(javax.inject.Provider<ReaderApi> readerApi, javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread) {
		return new IssueDownloadInteractorProvider(readerApi, storageProvider, postExecutionThread);
	}

	@Override
	public IssueDownloadInteractor get() {
		// The arguments follow the interactor's constructor order: API first, then the executor
		// from storageProvider, then the main-thread poster.
		return new IssueDownloadInteractor(readerApi.get(), storageProvider.get(), postExecutionThread.get());
	}
}
