package app.issue;

import repository.IssueRepository;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Supplies ListLoadInteractor instances. It takes an IssueRepository rather than a ReaderApi.
 */
public final class ListInteractorProvider implements vf.a_2<ListLoadInteractor> {
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<PostExecutionThread> postExecutionThread;
	private final vf.a_2<IssueRepository> issueRepository;
	
	public ListInteractorProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<IssueRepository> issueRepository) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.issueRepository = issueRepository;
	}


	public static ListInteractorProvider createProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<IssueRepository> issueRepository) {
		return new ListInteractorProvider(storageProvider, postExecutionThread, issueRepository);
	}

	@Override
	public ListLoadInteractor get() {
		// Each call builds a new interactor with its own callback.
		return new ListLoadInteractor(storageProvider.get(), postExecutionThread.get(), issueRepository.get());
	}
}
