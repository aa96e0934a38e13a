/*
 * Creates a ProductInteractor when get() is called, taking a ThreadExecutor, a PostExecutionThread
 * and a ReaderApi from the injected providers at that moment. The providers are asked again on
 * every call. createProvider is a static factory that only calls the constructor.
 */
package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public final class ProductInteractorProvider implements javax.inject.Provider<ProductInteractor> {
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<PostExecutionThread> postExecutionThread;
	private final javax.inject.Provider<ReaderApi> readerApi;
	
	public ProductInteractorProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static ProductInteractorProvider createProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<ReaderApi> readerApi) {
		return new ProductInteractorProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public ProductInteractor get() {
		// The arguments follow the interactor's constructor order: executor, main-thread poster,
		// API.
		return new ProductInteractor(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
