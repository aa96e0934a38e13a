package app.config;

import api.RalsaviaApi;

import app.inject.ValueProvider;
import app.repository.IssueRepository;
import app.storage.PostExecutionThread;
import executor.ThreadExecutor;

/**
 * Builds ConfigurationManager instances from six providers. It holds providers, not values, so
 * nothing is resolved before get().
 */
public final class ConfigurationManagerFactory implements ValueProvider<ConfigurationManager> {

	private final ValueProvider<AppConfiguration> appConfigProvider;
	private final ValueProvider<RalsaviaApi> readerApiProvider;
	private final ValueProvider<IssueRepository> issueRepositoryProvider;
	private final ValueProvider<ThreadExecutor> storageProvider;
	private final ValueProvider<PostExecutionThread> postExecutionThreadProvider;
	private final ValueProvider<ListItemCallbacks> listItemCallbacksProvider;

	public ConfigurationManagerFactory(ValueProvider<AppConfiguration> appConfigProviderProvider,
			ValueProvider<RalsaviaApi> readerApiProvider, ValueProvider<IssueRepository> issueRepositoryProvider,
			ValueProvider<ThreadExecutor> storageProvider, ValueProvider<PostExecutionThread> postExecutionThreadProvider,
			ValueProvider<ListItemCallbacks> listItemCallbacksProvider) {
		this.appConfigProvider = appConfigProviderProvider;
		this.readerApiProvider = readerApiProvider;
		this.issueRepositoryProvider = issueRepositoryProvider;
		this.storageProvider = storageProvider;
		this.postExecutionThreadProvider = postExecutionThreadProvider;
		this.listItemCallbacksProvider = listItemCallbacksProvider;
	}

	/**
	 * Static equivalent of the constructor. It passes the arguments through in the same order.
	 */
	public static ConfigurationManagerFactory create(ValueProvider<AppConfiguration> appConfigProviderProvider,
			ValueProvider<RalsaviaApi> readerApiProvider, ValueProvider<IssueRepository> issueRepositoryProvider,
			ValueProvider<ThreadExecutor> storageProvider, ValueProvider<PostExecutionThread> postExecutionThreadProvider,
			ValueProvider<ListItemCallbacks> listItemCallbacksProvider) {
		return new ConfigurationManagerFactory(
				appConfigProviderProvider,
				readerApiProvider,
				issueRepositoryProvider,
				storageProvider,
				postExecutionThreadProvider,
				listItemCallbacksProvider);
	}

	/**
	 * Every call resolves each provider again and returns a new ConfigurationManager, with no
	 * caching here. The argument order must match the ConfigurationManager constructor.
	 */
	@Override
	public ConfigurationManager get() {
		return new ConfigurationManager(
				appConfigProvider.get(),
				readerApiProvider.get(),
				issueRepositoryProvider.get(),
				storageProvider.get(),
				postExecutionThreadProvider.get(),
				listItemCallbacksProvider.get());
	}
}
