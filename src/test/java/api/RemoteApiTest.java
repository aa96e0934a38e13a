/*
 * Tests RemoteApi against the test backend serving the stub data folder on port 8765. It covers
 * merging section load statuses through ResultAggregator, and the featured articles list together
 * with the intents it builds and its round trip through a Parcel. RemoteApi is built over a
 * RequestValidator that holds the app's download manager, a new Session, the app configuration, a
 * content cache, JsonConfig and a job executor.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentItem;
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.receiver.OpenBrowserLocalParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.feed.DownloadManager;
import app.feed.PublicationLoadStatus;
import app.fetch.ResultAggregator;
import backend.Backend;
import core.JsonConfig;
import executor.JobExecutor;
import feed.Session;
import network.DigiContentCache;

@RunWith(RobolectricTestRunner.class)
public class RemoteApiTest {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final RemoteApi api = new RemoteApi(new RequestValidator(DownloadManager.getInstance(app), new Session(),
            app.getConfiguration(), new DigiContentCache(app), JsonConfig.getInstance(), new JobExecutor()));
    private final List<String> events = new ArrayList<>();

    @Test
    public void sectionResultsAggregate() {
        ResultAggregator.ResultListener result = new ResultAggregator.ResultListener() {
            @Override
            public void onLoaded(PublicationLoadStatus status) {
                events.add(status.getStringForKey("status") + " " + status.getStringForKey("extra"));
            }

            @Override
            public void onFailed(Exception e) {
                events.add("failed");
            }
        };
        // The aggregator loads items through the api and reports the merged outcome to the
        // listener.
        ResultAggregator aggregator = new ResultAggregator(result, api);
        // Each item from loadItem is fed back through onItemLoaded; the three counts are zero
        // because this test does not check them.
        aggregator.onItemLoaded(aggregator.loadItem(1), 0, 0, 0);
        aggregator.onItemLoaded(aggregator.loadItem(2), 0, 0, 0);
        // A hand-made status that carries only "extra" is merged in with the loaded ones.
        aggregator.onItemLoaded(new PublicationLoadStatus().setData("{\"extra\":\"merged\"}"), 0, 0, 0);
        aggregator.onComplete();
        // After onComplete, the first reported status joins "status" from the loaded items with
        // "extra" from the hand-made status.
        assertEquals("loaded merged", events.get(0));
    }

    @Test
    public void featuredArticlesOpenTheirArticleAndMedia() {
        FeaturedArticleContentList list = api.getFeaturedArticles(null);
        FeaturedArticleContent featured = list.getContents().get(0);
        // The first content is tied to its issue through its unique id.
        assertEquals("filmtv-magazine/fm-3", featured.getIssueUniqueId());
        assertEquals(1, featured.getArticles().size());
        // This content has no galleries, so the Gallery type has no key in the map at all.
        assertFalse(featured.getItemsByType().containsKey(FeaturedArticleContentItem.ItemType.Gallery));

        // The article intent is a broadcast whose action names the receiver class. Its URL keeps
        // the {advUserSettings} placeholder as written and ends with the article's hash.
        Intent article = featured.createArticleIntent("home", null);
        assertEquals("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver", article.getAction());
        assertTrue(article.getStringExtra("url").endsWith("articolo.html?advUrl={advUserSettings}&hash=a1hash"));
        // The parcelable local data carries the article id as its extra data.
        assertEquals("a-1", ((OpenBrowserLocalParams) article.getParcelableExtra("BrowserUrlBroadcastReceiver.localData")).getExtraData());

        // This time the configuration is passed in, and the URL for the first video carries its
        // media type, hash and index, with advUrl filled in as an http address.
        Intent media = featured.createMediaIntent("home", app.getConfiguration(), FeaturedArticleContentItem.ItemType.Video, 0);
        assertTrue(media.getStringExtra("url").contains("mediaType=video&hash=v1hash&mediaIndex=0&advUrl=http"));
        assertEquals("mediaVideo", ((OpenBrowserLocalParams) media.getParcelableExtra("BrowserUrlBroadcastReceiver.localData")).getTitle());

        // A Parcel round trip: write the list, rewind to position 0, then read it back through
        // CREATOR, which shows the nested video title survives.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        list.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Trailer", FeaturedArticleContentList.CREATOR.createFromParcel(parcel).getContents().get(0)
                .getItemsByType().get(FeaturedArticleContentItem.ItemType.Video).get(0).getTitle());
    }
}
