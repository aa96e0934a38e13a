package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Supplies IssueDownloadInteractor instances. The constructor takes ReaderApi first, unlike the
 * sibling providers.
 */
public final class IssueDownloadInteractorProvider implements vf.a_2<IssueDownloadInteractor> {
	private final vf.a_2<ReaderApi> readerApi;
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<PostExecutionThread> postExecutionThread;
	
	public IssueDownloadInteractorProvider(vf.a_2<ReaderApi> readerApi, vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread) {
		this.readerApi = readerApi;
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
	}


	public static IssueDownloadInteractorProvider createProvider(vf.a_2<ReaderApi> readerApi, vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread) {
		return new IssueDownloadInteractorProvider(readerApi, storageProvider, postExecutionThread);
	}

	@Override
	public IssueDownloadInteractor get() {
		// Each call returns a fresh interactor in its default state, with no publication set.
		return new IssueDownloadInteractor(readerApi.get(), storageProvider.get(), postExecutionThread.get());
	}
}
