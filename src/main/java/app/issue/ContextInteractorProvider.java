package app.issue;

import api.ReaderApi;
import threading.StorageProvider;

/**
 * Supplies ContextInteractor instances. No PostExecutionThread is needed because the interactor
 * posts nothing back.
 */
public final class ContextInteractorProvider implements vf.a_2<ContextInteractor> {
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<ReaderApi> readerApi;
	
	public ContextInteractorProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.readerApi = readerApi;
	}


	public static ContextInteractorProvider createProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<ReaderApi> readerApi) {
		return new ContextInteractorProvider(storageProvider, readerApi);
	}

	@Override
	public ContextInteractor get() {
		// Each call builds a new interactor.
		return new ContextInteractor(storageProvider.get(), readerApi.get());
	}
}
