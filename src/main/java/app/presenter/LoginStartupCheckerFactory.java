package app.presenter;

import android.content.Context;

import api.RalsaviaApi;
import app.executor.PostExecutionThread;
import app.executor.StorageProvider;
import app.feed.DownloadManager;
import app.tracking.Analytics;

/**
 * get() builds a fresh LoginStartupChecker on every call, reading each dependency at that moment.
 * The argument order must match the LoginStartupChecker constructor: context, account list,
 * syncer, analytics, background executor, main-thread executor. Building one immediately reads the
 * account's logged-in state, so the supplied account list must already hold an account.
 */
public final class LoginStartupCheckerFactory implements vf.a_2 {
  private final vf.a_2<Context> contextProvider;

  private final vf.a_2<DownloadManager> appAccountListProvider;

  private final vf.a_2<RalsaviaApi> accountSyncerProvider;

  private final vf.a_2<Analytics> loginBillingHelperProvider;

  private final vf.a_2<StorageProvider> backgroundExecutorProvider;

  private final vf.a_2<PostExecutionThread> mainThreadExecutorProvider;

  public LoginStartupCheckerFactory(vf.a_2<Context> contextProvider,
      vf.a_2<DownloadManager> appAccountListProvider,
      vf.a_2<RalsaviaApi> accountSyncerProvider,
      vf.a_2<Analytics> loginBillingHelperProvider,
      vf.a_2<StorageProvider> backgroundExecutorProvider,
      vf.a_2<PostExecutionThread> mainThreadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.appAccountListProvider = appAccountListProvider;
    this.accountSyncerProvider = accountSyncerProvider;
    this.loginBillingHelperProvider = loginBillingHelperProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public LoginStartupChecker get() {
    return new LoginStartupChecker(contextProvider.get(), appAccountListProvider.get(), accountSyncerProvider.get(), loginBillingHelperProvider.get(), backgroundExecutorProvider.get(), mainThreadExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It keeps the same argument order.
   */
  public static LoginStartupCheckerFactory create(vf.a_2<Context> contextProvider,
      vf.a_2<DownloadManager> appAccountListProvider,
      vf.a_2<RalsaviaApi> accountSyncerProvider,
      vf.a_2<Analytics> loginBillingHelperProvider,
      vf.a_2<StorageProvider> backgroundExecutorProvider,
      vf.a_2<PostExecutionThread> mainThreadExecutorProvider) {
    return new LoginStartupCheckerFactory(contextProvider, appAccountListProvider, accountSyncerProvider, loginBillingHelperProvider, backgroundExecutorProvider, mainThreadExecutorProvider);
  }
}
