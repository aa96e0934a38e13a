/*
 * Creates an ArticleInteractor when get() is called. It fetches the configuration, ReaderApi,
 * ThreadExecutor and PostExecutionThread from the four injected providers. Those providers are
 * asked again on every call, so whether interactors share collaborators depends on the providers'
 * own scoping. createProvider is a static factory that only calls the constructor.
 */
package app.issue;

import api.ReaderApi;
import app.config.AppConfiguration;
import threading.PostExecutionThread;
import executor.ThreadExecutor;

public final class ArticleInteractorProvider implements javax.inject.Provider<ArticleInteractor> {
	private final javax.inject.Provider<AppConfiguration> settings;
	private final javax.inject.Provider<ReaderApi> repository;
	private final javax.inject.Provider<ThreadExecutor> executor;
	private final javax.inject.Provider<PostExecutionThread> mainThread;
	
	public ArticleInteractorProvider(javax.inject.Provider<AppConfiguration> settings, javax.inject.Provider<ReaderApi> repository, javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
		this.settings = settings;
		this.repository = repository;
		this.executor = executor;
		this.mainThread = mainThread;
	}


	public static ArticleInteractorProvider createProvider(javax.inject.Provider<AppConfiguration> settings, javax.inject.Provider<ReaderApi> repository, javax.inject.Provider<ThreadExecutor> executor, javax.inject.Provider<PostExecutionThread> mainThread) {
		return new ArticleInteractorProvider(settings, repository, executor, mainThread);
	}

	@Override
	public ArticleInteractor get() {
		// The order matches the ArticleInteractor constructor: settings, repository, executor,
		// main thread.
		return new ArticleInteractor(settings.get(), repository.get(), executor.get(), mainThread.get());
	}
}
