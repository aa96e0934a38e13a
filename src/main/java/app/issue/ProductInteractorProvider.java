package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Supplies ProductInteractor instances from three injected sources.
 */
public final class ProductInteractorProvider implements vf.a_2<ProductInteractor> {
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<PostExecutionThread> postExecutionThread;
	private final vf.a_2<ReaderApi> readerApi;
	
	public ProductInteractorProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static ProductInteractorProvider createProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		return new ProductInteractorProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public ProductInteractor get() {
		// Each call builds a new interactor, so request fields are never shared.
		return new ProductInteractor(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
