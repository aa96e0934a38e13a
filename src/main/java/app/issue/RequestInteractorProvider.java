package app.issue;

import threading.PostExecutionThread;
import threading.StorageProvider;
import api.ReaderApi;

/**
 * Supplies RequestInteractor instances from three injected sources.
 */
public final class RequestInteractorProvider implements vf.a_2<RequestInteractor> {
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<PostExecutionThread> postExecutionThread;
	private final vf.a_2<ReaderApi> readerApi;
	
	public RequestInteractorProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static RequestInteractorProvider createProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		return new RequestInteractorProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public RequestInteractor get() {
		// Each call builds a new interactor, so each one holds its own request fields and
		// callback.
		return new RequestInteractor(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
