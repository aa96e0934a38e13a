/*
 * Creates a ListLoadInteractor when get() is called, taking a ThreadExecutor, a
 * PostExecutionThread and an IssueRepository from the injected providers at that moment. The
 * providers are asked again on every call. createProvider is a static factory that only calls the
 * constructor.
 */
package app.issue;

import repository.IssueRepository;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public final class ListInteractorProvider implements javax.inject.Provider<ListLoadInteractor> {
	private final javax.inject.Provider<ThreadExecutor> storageProvider;
	private final javax.inject.Provider<PostExecutionThread> postExecutionThread;
	private final javax.inject.Provider<IssueRepository> issueRepository;
	
	public ListInteractorProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<IssueRepository> issueRepository) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.issueRepository = issueRepository;
	}


	public static ListInteractorProvider createProvider(javax.inject.Provider<ThreadExecutor> storageProvider, javax.inject.Provider<PostExecutionThread> postExecutionThread, javax.inject.Provider<IssueRepository> issueRepository) {
		return new ListInteractorProvider(storageProvider, postExecutionThread, issueRepository);
	}

	@Override
	public ListLoadInteractor get() {
		// The arguments follow the interactor's constructor order: executor, main-thread poster,
		// repository.
		return new ListLoadInteractor(storageProvider.get(), postExecutionThread.get(), issueRepository.get());
	}
}
