/*
 * Static factory that passes its arguments unchanged to the IssueUpdateChecker constructor. The
 * cache field is not set here; IssueUpdateCheckerInjector has to set it afterwards.
 */
package app.injection2;

import com.ralsavia.reader.util.ReaderSettings;

import app.config.AppConfiguration;

import core.ServiceHolder;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import repository.IssueRepository;

import settings.AppSettings;

public final class IssueUpdateCheckerFactory {
  public static IssueUpdateChecker newInstance(IssueRepository publicationRepository,
      ThreadExecutor executor, PostExecutionThread mainThreadExecutor,
      AppConfiguration configuration, AppSettings appConfig, ReaderSettings readerSettings,
      ServiceHolder service) {
    return new IssueUpdateChecker(publicationRepository, executor, mainThreadExecutor,
        configuration, appConfig, readerSettings, service);
  }
}
