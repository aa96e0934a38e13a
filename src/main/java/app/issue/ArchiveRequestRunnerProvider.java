/*
 * Builds an ArchiveRequestRunner when get() is called, fetching a ThreadExecutor, a
 * PostExecutionThread and a ReaderApi from the three injected providers at that moment. The
 * providers are asked again on every get() call, so their own scoping decides whether runners
 * share these objects. createProvider is a static factory that only calls the constructor.
 */
package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public final class ArchiveRequestRunnerProvider implements javax.inject.Provider<ArchiveRequestRunner> {
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<PostExecutionThread> postExecutionThread;
	private final javax.inject.Provider<ReaderApi> readerApi;
	
	public ArchiveRequestRunnerProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static ArchiveRequestRunnerProvider createProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		return new ArchiveRequestRunnerProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public ArchiveRequestRunner get() {
		// The arguments follow the runner's constructor order: executor, then post-execution
		// thread, then API. The field storageProvider is the one that supplies the ThreadExecutor.
		return new ArchiveRequestRunner(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
