/*
 * Supplies LoginStartupChecker instances to dependency-injection code, building a fresh one on
 * every get() from six providers. Each provider is asked for its value at that moment and passed
 * straight to the constructor in the same order, with no caching or checks; the static create()
 * only wraps the constructor.
 */
package app.presenter;

import android.content.Context;

import api.RalsaviaApi;
import app.executor.PostExecutionThread;
import app.executor.StorageProvider;
import app.feed.DownloadManager;
import app.tracking.Analytics;

/**
 * Implementing the raw Provider type lets get() declare LoginStartupChecker as its return type.
 */
public final class LoginStartupCheckerFactory implements javax.inject.Provider {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Each provider field is final and read only in get().
   */
  private final javax.inject.Provider<DownloadManager> appAccountListProvider;

  private final javax.inject.Provider<RalsaviaApi> accountSyncerProvider;

  private final javax.inject.Provider<Analytics> loginBillingHelperProvider;

  private final javax.inject.Provider<StorageProvider> backgroundExecutorProvider;

  private final javax.inject.Provider<PostExecutionThread> mainThreadExecutorProvider;

  public LoginStartupCheckerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DownloadManager> appAccountListProvider,
      javax.inject.Provider<RalsaviaApi> accountSyncerProvider,
      javax.inject.Provider<Analytics> loginBillingHelperProvider,
      javax.inject.Provider<StorageProvider> backgroundExecutorProvider,
      javax.inject.Provider<PostExecutionThread> mainThreadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.appAccountListProvider = appAccountListProvider;
    this.accountSyncerProvider = accountSyncerProvider;
    this.loginBillingHelperProvider = loginBillingHelperProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  /**
   * The constructor reads the account list at once to record the initial login state, so the
   * account-list provider must not return null here.
   */
  @Override
  public LoginStartupChecker get() {
    return new LoginStartupChecker(contextProvider.get(), appAccountListProvider.get(), accountSyncerProvider.get(), loginBillingHelperProvider.get(), backgroundExecutorProvider.get(), mainThreadExecutorProvider.get());
  }

  public static LoginStartupCheckerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DownloadManager> appAccountListProvider,
      javax.inject.Provider<RalsaviaApi> accountSyncerProvider,
      javax.inject.Provider<Analytics> loginBillingHelperProvider,
      javax.inject.Provider<StorageProvider> backgroundExecutorProvider,
      javax.inject.Provider<PostExecutionThread> mainThreadExecutorProvider) {
    // Stores the providers without calling any of them; nothing is resolved until get().
    return new LoginStartupCheckerFactory(contextProvider, appAccountListProvider, accountSyncerProvider, loginBillingHelperProvider, backgroundExecutorProvider, mainThreadExecutorProvider);
  }
}
