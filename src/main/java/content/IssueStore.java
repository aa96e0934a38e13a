package content;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import api.RemoteApi;
import app.feed.Archive;
import app.feed.Issue;
import app.feed.IssueList;
import app.feed.Product;
import app.feed.ProductBundles;
import app.feed.PublicationLoadStatus;
import app.issue.BundleRepository;
import cache.IssueListener;
import errors.ErrorBundle;
import issues.IssueBundle;
import loader.ImageLoader;
import repository.ProductListCallback;

/**
 * The app's store of publications, issues and archives: it loads them from the backend through RemoteApi and keeps
 * what it loaded (each publication's issue list, page by page, and the user's archive). It also hands on a
 * publication's archive, and loads the issue that the reader opens.
 */
public class IssueStore implements app.repository.IssueRepository, ImageLoader, BundleRepository {

    /** Issues asked for at a time. */
    static final int PAGE_SIZE = 10;

    private final RemoteApi api;
    private final Map<String, IssueList> issues = new HashMap<>();
    /** How many of each publication's issues the backend has been asked for. */
    private final Map<String, Integer> offsets = new HashMap<>();
    private final Set<IssueCallback> watchers = new CopyOnWriteArraySet<>();
    private IssueList current;
    private boolean ignoreCaches;
    private Archive archive;
    private String status;
    private String publicationId;
    private String issueId;
    private Issue issue;

    public IssueStore(RemoteApi api) {
        this.api = api;
    }

    private static ErrorBundle error(String message) {
        return new ErrorBundle() {
            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    @Override
    public void resetSettings() {
        refresh();
        archive = null;
        status = null;
    }

    @Override
    public void refresh() {
        issues.clear();
        offsets.clear();
        current = null;
        ignoreCaches = true;
    }

    /** The publication's kept list, or its first page loaded and kept; null when it can't be had. */
    private IssueList firstPage(String publicationId) {
        IssueList list = issues.get(publicationId);
        if (list == null) {
            list = api.getIssuePage(publicationId, 0, PAGE_SIZE, ignoreCaches);
            if (list != null) {
                ignoreCaches = false;
                issues.put(publicationId, list);
                offsets.put(publicationId, list.getItemsJsonArray().length());
            }
        }
        return list;
    }

    @Override
    public void loadFirstIssues(String publicationId, IssueListCallback callback) {
        issues.remove(publicationId);
        IssueList list = firstPage(publicationId);
        if (list == null) {
            callback.onError(error("No issues of " + publicationId));
        } else {
            current = list;
            callback.onIssuesInitialized(publicationId, list, archivedIssues(publicationId));
        }
    }

    @Override
    public void loadMoreIssues(String publicationId, String lastIssueId, IssueListCallback callback) {
        IssueList list = issues.get(publicationId);
        if (IssueList.isEmpty(list) || !lastIssueId.equals(list.getIssue(list.getIssueCount() - 1).getIssueId())) {
            callback.onPublicationListUpdateRequired();
            return;
        }
        if (nextPage(publicationId, list) == null) {
            callback.onError(error("No more issues of " + publicationId));
        } else {
            current = list;
            callback.onIssuesUpdated(publicationId, list, archivedIssues(publicationId));
        }
    }

    /** The publication's next page, loaded and added to its kept list; null when it can't be had. */
    private IssueList nextPage(String publicationId, IssueList list) {
        int offset = offsets.get(publicationId);
        IssueList page = api.getIssuePage(publicationId, offset, PAGE_SIZE, ignoreCaches);
        if (page != null) {
            offsets.put(publicationId, offset + page.getItemsJsonArray().length());
            list.addAll(page);
        }
        return page;
    }

    /** The kept list, with further pages loaded until one holds the issue or the pages end. */
    @Override
    public void fetchArchive(String publicationId, String issueId, ArchiveCallback callback) {
        IssueList list = firstPage(publicationId);
        IssueList page = list;
        while (issueId != null && !IssueList.isEmpty(page) && !issueId.equals(list.findById(issueId).getIssueId())) {
            page = nextPage(publicationId, list);
        }
        if (list == null) {
            callback.onError(error("No issues of " + publicationId));
        } else {
            callback.onArchiveLoaded(publicationId, list, archivedIssues(publicationId));
        }
    }

    /** The kept archive, or the backend's; null when neither is had. */
    private Archive currentArchive() {
        return archive != null ? archive : api.getArchive();
    }

    private List<PPArchivedIssue> archivedIssues(String publicationId) {
        List<PPArchivedIssue> archived = new ArrayList<>();
        Archive current = currentArchive();
        for (PPArchivedIssue issue : current == null ? archived : current.getIssues()) {
            if (publicationId.equals(issue.getPublicationId())) {
                archived.add(issue);
            }
        }
        return archived;
    }

    /** After the archive callback, the watchers are told the archive's load status, once: each subscribes anew. */
    @Override
    public void loadArchive(FileCallback callback) {
        Archive loaded = api.getArchive();
        if (loaded == null) {
            callback.onError(error("No archive"));
            return;
        }
        boolean changed = archive == null || !archive.toString().equals(loaded.toString());
        archive = loaded;
        if (changed) {
            callback.onArchiveChanged(loaded);
        } else {
            callback.onArchiveFetched(loaded);
        }
        PublicationLoadStatus current = loaded.getStatus();
        for (IssueCallback watcher : watchers) {
            watchers.remove(watcher);
            if (current == null) {
                watcher.onError(error("The archive has no load status"));
            } else if (current.toString().equals(status)) {
                watcher.onIssueRefreshed(current);
            } else {
                watcher.onIssueChanged(current);
            }
        }
        status = current == null ? null : current.toString();
    }

    /** A callback subscribed again is kept once. */
    @Override
    public void subscribeIssues(IssueCallback callback) {
        watchers.add(callback);
    }

    @Override
    public void loadIssues(IssueRepositoryCallback callback) {
        Archive current = currentArchive();
        if (current == null) {
            callback.onError(error("No archive"));
            return;
        }
        List<IssueModel> models = new ArrayList<>();
        for (PPArchivedIssue archived : current.getIssues()) {
            models.add(new IssueModel(archived));
        }
        callback.onIssuesLoaded(models);
    }

    @Override
    public void fetchProducts(ProductListCallback callback) {
        ProductBundles bundles = api.getProductBundles();
        JSONArray items = bundles == null ? null : bundles.getItemsJsonArray();
        if (items == null) {
            callback.onError(error("No products"));
            return;
        }
        ArrayList<Product> products = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            products.add(new Product().setData(items.optString(i)));
        }
        callback.onLoaded(products);
    }

    /** The bundles on sale, whichever the product: the backend lists them for the app. */
    @Override
    public void loadBundles(String productId, BundleCallback callback) {
        ProductBundles bundles = api.getProductBundles();
        if (bundles == null) {
            callback.onError(error("No product bundles"));
        } else {
            callback.onSuccess(bundles);
        }
    }

    @Override
    public void loadIssueUpdates(String publicationId, String issueId, UpdateListener listener) {
        IssueList list = api.getIssueList(publicationId, true);
        if (list == null) {
            listener.onError(error("No issues of " + publicationId));
        } else {
            listener.onUpdatesLoaded(publicationId, list, archivedIssues(publicationId));
        }
    }

    @Override
    public IssueBundle getCurrentBundle() {
        return current == null ? null : new IssueBundle(current);
    }

    /**
     * The issue that loadIssue loads: the given one, or else the one with the id (the first when the id is null)
     * in the publication's kept list.
     */
    public void setIssue(String publicationId, String issueId, Issue issue) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.issue = issue;
    }

    public void loadIssue(IssueListener listener) {
        Issue found = issue;
        IssueList list = issues.get(publicationId);
        for (int i = 0; found == null && list != null && i < list.getIssueCount(); i++) {
            if (issueId == null || issueId.equals(list.getIssue(i).getIssueId())) {
                found = list.getIssue(i);
            }
        }
        if (found == null) {
            listener.onError(new IOException("No issue " + issueId + " of " + publicationId));
        } else {
            listener.onIssueLoaded(new PPIssue().setData(found.toString()));
        }
    }
}
