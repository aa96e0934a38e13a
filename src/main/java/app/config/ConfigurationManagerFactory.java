/*
 * Builds a ConfigurationManager from six injected providers. The constructor only stores the
 * providers. Each call to get asks every provider for its value and passes the six results, in
 * constructor order, to a new ConfigurationManager, so every get returns a new manager. The static
 * create method only forwards its arguments to the constructor.
 */
package app.config;

import api.RalsaviaApi;

import app.repository.IssueRepository;
import app.storage.PostExecutionThread;
import executor.ThreadExecutor;
import javax.inject.Provider;

public final class ConfigurationManagerFactory implements Provider<ConfigurationManager> {

	/**
	 * No provider is resolved at construction; each one is asked only when get runs.
	 */
	private final Provider<AppConfiguration> appConfigProvider;
	private final Provider<RalsaviaApi> readerApiProvider;
	private final Provider<IssueRepository> issueRepositoryProvider;
	private final Provider<ThreadExecutor> workerProvider;
	private final Provider<PostExecutionThread> postExecutionThreadProvider;
	private final Provider<ListItemCallbacks> listItemCallbacksProvider;

	public ConfigurationManagerFactory(Provider<AppConfiguration> appConfigProvider,
			Provider<RalsaviaApi> readerApiProvider, Provider<IssueRepository> issueRepositoryProvider,
			Provider<ThreadExecutor> workerProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<ListItemCallbacks> listItemCallbacksProvider) {
		this.appConfigProvider = appConfigProvider;
		this.readerApiProvider = readerApiProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.workerProvider = workerProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.listItemCallbacksProvider = listItemCallbacksProvider;
	}

	/**
	 * Its parameter order must stay the same as the constructor's, since the arguments are passed
	 * straight through.
	 */
	public static ConfigurationManagerFactory create(Provider<AppConfiguration> appConfigProvider,
			Provider<RalsaviaApi> readerApiProvider, Provider<IssueRepository> issueRepositoryProvider,
			Provider<ThreadExecutor> workerProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
			Provider<ListItemCallbacks> listItemCallbacksProvider) {
		return new ConfigurationManagerFactory(
				appConfigProvider,
				readerApiProvider,
				issueRepositoryProvider,
				workerProvider,
				postExecutionThreadProvider,
				listItemCallbacksProvider);
	}

	@Override
	public ConfigurationManager get() {
		// The providers are called in argument order, and if one throws, no manager is built.
		return new ConfigurationManager(
				appConfigProvider.get(),
				readerApiProvider.get(),
				issueRepositoryProvider.get(),
				workerProvider.get(),
				postExecutionThreadProvider.get(),
				listItemCallbacksProvider.get());
	}
}
