/*
 * Creates a ContextInteractor when get() is called, taking a ThreadExecutor and a ReaderApi from
 * the injected providers at that moment. createProvider is a static factory that only calls the
 * constructor.
 */
package app.issue;

import api.ReaderApi;
import executor.ThreadExecutor;

public final class ContextInteractorProvider implements javax.inject.Provider<ContextInteractor> {
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<ReaderApi> readerApi;
	
	public ContextInteractorProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.readerApi = readerApi;
	}


	public static ContextInteractorProvider createProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<ReaderApi> readerApi) {
		return new ContextInteractorProvider(storageProvider, readerApi);
	}

	@Override
	public ContextInteractor get() {
		// The field storageProvider supplies the ThreadExecutor, which is the constructor's first
		// argument.
		return new ContextInteractor(storageProvider.get(), readerApi.get());
	}
}
