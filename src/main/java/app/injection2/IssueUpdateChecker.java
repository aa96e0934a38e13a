/*
 * Checks whether the issue open in the reader has a newer version on the server and hands that
 * version to the reader host for storage. attach supplies the host, the issue and a preferences
 * store. checkForUpdates raises a busy flag and runs the request on the executor, and the
 * repository answers through archiveListener. The listener matches the issue by id, builds a copy
 * with a variant resolved from purchases, and compares its date with the archived copy. If the
 * update is newer, a store step is posted to the main thread. dispose clears the host, the issue
 * and the preferences so any pending work stops early.
 */
package app.injection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.AppServices;

import cache.DigiContentCache;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.IssueUpdateWatcher;
import com.ralsavia.reader.util.ReaderHost;
import com.ralsavia.reader.util.ReaderSettings;

import app.config.AppConfiguration;

import core.ServiceHolder;

import dates.IssueDateFormat;

import debug.Checks;
import debug.Logger;

import errors.ErrorBundle;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import java.util.Date;
import java.util.List;

import app.feed.Issue;
import app.feed.IssueList;
import issues.VariantResolver;

import issue.receivers.PurchasedIssueChecker;

import repository.IssueRepository;

import settings.AppSettings;

import text.StringUtils;

/**
 * Watches a particular digital issue and records newer versions of it that are found on the server.
 */
public class IssueUpdateChecker implements IssueUpdateWatcher {
  // Injected dependencies
  private final IssueRepository publicationRepository;
  /**
   * Runs requestUpdateCheck through execute, so the repository request is started from the
   * executor rather than from the caller.
   */
  private final ThreadExecutor executor;
  /**
   * Used only to post the final store step to the main thread.
   */
  private final PostExecutionThread mainThreadExecutor;
  private final AppConfiguration configuration;
  private final AppSettings appConfig;
  private final ReaderSettings readerSettings;
  /**
   * Package-private so IssueUpdateCheckerInjector can set it after construction.
   */
  DigiContentCache cache;
  // Model
  private boolean updateInProgress = false;
  /**
   * Set by attach and cleared by dispose. A null host makes requestUpdateCheck and
   * storeRefusedUpdate return early.
   */
  private ReaderHost host;
  private PPIssue issue;
  /**
   * Read in storeRefusedUpdate as the date string already recorded under a publication/issue key.
   */
  private SharedPreferences refusedUpdatesPrefs;
  @SuppressLint("SimpleDateFormat")
  private IssueDateFormat dateParser = new IssueDateFormat();
  /**
   * Built when the checker is constructed, from static app services, so those must be available
   * before the first instance is created.
   */
  private VariantResolver variantResolver =
      new VariantResolver(AppServices.getConfiguration().getVariantSettings(), AppServices.getLocaleSettings());
  /**
   * Built in the constructor from the service holder's purchases. It is used to find a transaction
   * that covers the current issue.
   */
  private PurchasedTransactionList purchasedTransactions;
  private IssueRepository.UpdateListener archiveListener =
      new IssueRepository.UpdateListener() {
        @Override
        public void onUpdatesLoaded(String lastModifiedDate, IssueList updatedPubList,
            List<PPArchivedIssue> purchased) {
          // If an update is available, and it matches the currently stored tech issue ID,
          // call back
          if (issue != null && updatedPubList != null && updatedPubList.size() != 0) {
            Issue updatedIssue = updatedPubList.findById(issue.getIssueId());
            if (updatedIssue != null) {
              updateIssue(updatedIssue, purchased);
            }
          }
          // Update is complete
          updateInProgress = false;
        }

        @Override
        public void onError(ErrorBundle e) {
          // An error only releases the busy flag, so a later checkForUpdates can run again.
          updateInProgress = false;
        }
      };

  public IssueUpdateChecker(IssueRepository publicationRepository,
      ThreadExecutor executor, PostExecutionThread mainThreadExecutor,
      AppConfiguration configuration, AppSettings appConfig,
      ReaderSettings readerSettings, ServiceHolder service) {
    this.publicationRepository = publicationRepository;
    this.executor = executor;
    this.mainThreadExecutor = mainThreadExecutor;
    this.configuration = configuration;
    this.appConfig = appConfig;
    this.readerSettings = readerSettings;
    purchasedTransactions = new PurchasedTransactionList(service.getPurchasedTransactions());
  }

  /**
   * Preferences are opened from the host's context in private mode under a fixed file name, so
   * every checker instance shares the same store.
   */
  @Override public void attach(ReaderHost parent, PPIssue issue, Context context) {
    this.host = parent;
    this.issue = issue;
    refusedUpdatesPrefs =
        host.getContext().getSharedPreferences("SPIssueUpdateChecker.refusedUpdates",
            Context.MODE_PRIVATE);
  }

  @Override public void onIssueOpened(PPIssue issue) {
  }

  @Override
  public void dispose() {
    // After this, a pending request ends at its null check, the listener skips its update step,
    // and a posted store step returns without writing.
    host = null;
    issue = null;
    refusedUpdatesPrefs = null;
  }

  @Override
  public void checkForUpdates() {
    // The flag turns overlapping calls into no-ops. It is cleared by either listener callback or
    // by the early return in requestUpdateCheck.
    if (!updateInProgress) {
      updateInProgress = true;
      executor.execute(this::requestUpdateCheck);
    }
  }

  private void requestUpdateCheck() {
    // Covers a checker that was never attached or has been disposed. Clearing the flag here lets a
    // later call retry.
    if (host == null || issue == null || publicationRepository == null) {
      updateInProgress = false;
      return;
    }
    // The result arrives through archiveListener, and both of its callbacks clear the busy flag.
    publicationRepository.loadIssueUpdates(issue.getPublicationId(),
        issue.getIssueId(), archiveListener);
  }

  private void updateIssue(@NonNull Issue updatedIssue, List<PPArchivedIssue> purchasedPublications) {
    Checks.verify(issue);
    // Create a version of the issue with updated data
    PPIssue newIssue = createIssue(updatedIssue);
    if (newIssue != null) {
      // Check if this issue is newer than what was downloaded
      if (isNewerThanArchived(newIssue, purchasedPublications)) {
        // The update's default variant is applied through readerSettings on top of the variant
        // chosen in createIssue before the issue is handed on.
        IssueVariant updatedVariant = variantResolver.getDefaultVariant(updatedIssue.getVariants());
        newIssue.applyVariant(readerSettings, updatedVariant);
        scheduleNotify(newIssue);
      } else {
        isSameLanguage(newIssue);
      }
    }
  }

  private PPIssue createIssue(Issue updatedIssue) {
    // See which variant of the issue should be loaded
    int[] purchasedTransactionIds = getPurchasedTransactionIds();
    IssueVariant variant = resolveVariant(updatedIssue, purchasedTransactionIds);
    // With no usable variant or an empty download URL there is nothing to offer, and updateIssue
    // stops.
    if (variant == null || StringUtils.isEmpty(variant.getUrl())) {
      return null;
    } else {
      // Create the issue.
      PPIssue newIssue = new PPIssue(issue);
      newIssue.setPurchasedTransactionIds(purchasedTransactionIds);
      newIssue.setVariant(variant);
      return newIssue;
    }
  }

  private int[] getPurchasedTransactionIds() {
    // Find any transaction that matches the currently stored issue
    int[] purchasedTransactionIds = null;
    PurchasedTransaction transaction =
        new PurchasedIssueChecker(purchasedTransactions)
            .findValidTransaction(new IssueModel(issue));
    if (transaction != null) {
      purchasedTransactionIds = transaction.getTransactionIds();
    }
    return purchasedTransactionIds;
  }

  private IssueVariant resolveVariant(@NonNull Issue updatedIssue, int[] purchasedIds) {
    IssueVariant updatedVariant = null;
    // Resolves from the current issue's variant name and edition against the editions and variants
    // listed for the update.
    if (issue != null && updatedIssue != null) {
      updatedVariant = variantResolver.resolve(issue.getVariantName(),
          issue.getEdition(), updatedIssue.getEditions(),
          updatedIssue.getVariants(), purchasedIds);
    }
    return updatedVariant;
  }

  private boolean isNewerThanArchived(PPIssue updatedIssue, List<PPArchivedIssue> purchasedPublications) {
    // Compare the updated issue date with the date of the archived copy
    boolean newerThanArchived = false;
    try {
      Date updatedIssueDate = dateParser.parse(updatedIssue.getDate());
      PPArchivedIssue lastArchivedIssue = findArchivedIssue(purchasedPublications);
      // If no archived entry matches, the archived issue is null and this call throws. The catch
      // below turns that, like a parse failure, into false.
      Date archivedIssueDate = dateParser.parse(lastArchivedIssue.getDate());
      newerThanArchived = updatedIssueDate.after(archivedIssueDate);
    } catch (Exception e) {
      Logger.warn("Parse exception when checking for issue onPublicationListUpdateRequired: " + e
          .getMessage());
    }
    return newerThanArchived;
  }

  private PPArchivedIssue findArchivedIssue(List<PPArchivedIssue> purchasedPublications) {
    PPArchivedIssue archivedIssue = null;
    // Linear scan by issue id. The first match wins, and null means the issue is not in the list.
    for (PPArchivedIssue downloadedIssue : purchasedPublications) {
      if (downloadedIssue.getIssueId().equals(issue.getIssueId())) {
        archivedIssue = downloadedIssue;
        break;
      }
    }
    return archivedIssue;
  }

  private void scheduleNotify(PPIssue updatedIssue) {
    // Storing is posted to the main thread rather than run on the thread that delivered the
    // callback.
    mainThreadExecutor.post(() -> notifyIssueChanged(updatedIssue));
  }

  private void notifyIssueChanged(PPIssue updatedIssue) {
    // Store the updated issue in settings
    storeRefusedUpdate(updatedIssue);
  }

  private boolean isSameLanguage(PPIssue updatedIssue) {
    return updatedIssue.getLanguage().equalsIgnoreCase(issue.getLanguage());
  }

  private void storeRefusedUpdate(PPIssue updatedIssue) {
    if (host == null) {
      return;
    }
    // Store the update
    String updateIdentifier = issue.getPublicationId() + "/" + issue.getIssueId();
    // The host is asked to store only when the recorded date differs, so a second check that finds
    // the same update date writes nothing.
    if (!StringUtils.areEqual(updatedIssue.getDate(),
        refusedUpdatesPrefs.getString(updateIdentifier, null))) {
      host.storeIssueUpdate(updateIdentifier,
          "", refusedUpdatesPrefs, updatedIssue);
    }
  }
}
