/*
 * Creates a RequestInteractor when get() is called, taking a ThreadExecutor, a PostExecutionThread
 * and a ReaderApi from the injected providers at that moment. The providers are asked again on
 * every call. createProvider is a static factory that only calls the constructor.
 */
package app.issue;

import threading.PostExecutionThread;
import executor.ThreadExecutor;
import api.ReaderApi;

public final class RequestInteractorProvider implements javax.inject.Provider<RequestInteractor> {
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<PostExecutionThread> postExecutionThread;
	private final javax.inject.Provider<ReaderApi> readerApi;
	
	public RequestInteractorProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static RequestInteractorProvider createProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		return new RequestInteractorProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public RequestInteractor get() {
		// The arguments follow the interactor's constructor order: executor, main-thread poster,
		// API.
		return new RequestInteractor(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
