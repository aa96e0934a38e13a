package home;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.model.PublicationModel;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitcore.domain.Publication;

import org.json.JSONArray;

import analytics.Analytics;
import app.feed.MutableData;
import app.presentation.PublicationView;
import app.publications.PublicationModelList;

/**
 * Binds the native home's screen to its home: once both are bound, the screen is handed the newsstand's publications
 * (loaded from the backend on the app's worker) through showPurchaseResult, on the main thread, when there are any
 * and the home is still there.
 */
public class NativeHomeBinder {

    private PublicationView view;

    public void bind(PublicationView view) {
        this.view = view;
    }

    public void bind(PPNativeHomeActivity home, Analytics analytics) {
        SPApplication app = (SPApplication) home.getApplication();
        PublicationView shown = view;
        app.getWorker().execute(() -> {
            PublicationModelList publications = toModels(app.getApi().getPublications());
            app.getMainThread().post(() -> {
                if (!publications.isEmpty() && !home.isDestroyed()) {
                    shown.showPurchaseResult(publications, null, null);
                }
            });
        });
    }

    private static PublicationModelList toModels(MutableData answer) {
        PublicationModelList publications = new PublicationModelList();
        JSONArray items = answer == null ? null : answer.getItemsJsonArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            Publication publication = new Publication().setData(items.optString(i));
            publications.add(new PublicationModel(publication.getStringForKey("id"), publication));
        }
        return publications;
    }
}
