package app.issue;

import api.ReaderApi;
import app.config.AppConfiguration;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Supplies ArticleInteractor instances. It also needs AppConfiguration, which decides whether
 * settings are fetched.
 */
public final class ArticleInteractorProvider implements vf.a_2<ArticleInteractor> {
	private final vf.a_2<AppConfiguration> settings;
	private final vf.a_2<ReaderApi> repository;
	private final vf.a_2<StorageProvider> executor;
	private final vf.a_2<PostExecutionThread> mainThread;
	
	public ArticleInteractorProvider(vf.a_2<AppConfiguration> settings, vf.a_2<ReaderApi> repository, vf.a_2<StorageProvider> executor, vf.a_2<PostExecutionThread> mainThread) {
		this.settings = settings;
		this.repository = repository;
		this.executor = executor;
		this.mainThread = mainThread;
	}


	public static ArticleInteractorProvider createProvider(vf.a_2<AppConfiguration> settings, vf.a_2<ReaderApi> repository, vf.a_2<StorageProvider> executor, vf.a_2<PostExecutionThread> mainThread) {
		return new ArticleInteractorProvider(settings, repository, executor, mainThread);
	}

	@Override
	public ArticleInteractor get() {
		// Each call builds a new interactor, so no state is shared.
		return new ArticleInteractor(settings.get(), repository.get(), executor.get(), mainThread.get());
	}
}
