/*
 * Unit tests for JSON-backed models filled through setData. They cover the issue list and its
 * issues' variants, parts and metadata, articles, several small readers, the feed template,
 * bundles, menu items, page links and publication lists. Robolectric supplies the Android classes
 * the models use, such as Color, Rect and DisplayMetrics, and the application for the
 * configuration-based checks.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.model.PublicationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.model.bundles.BundleCatalog;
import app.publications.MenuItemFilter;
import app.publications.PageLink;
import app.publications.PublicationModelList;
import device.DeviceInfo;
import options.OptionType;

@RunWith(RobolectricTestRunner.class)
public class FeedModelsTest {

    /**
     * The issue list fixture. i1 has a tablet variant, a phone variant with its own thumbnails and
     * contents URLs, and a third variant whose value is "none". i2 has no variants and four
     * assets, one of them without pages or size. i3 has a single variant whose value is "none".
     */
    private static final String ISSUES = "{\"id\":\"list-2\",\"publicationId\":\"p1\",\"items\":["
            + "{\"issueId\":\"i1\",\"isForSale\":true,\"language\":\"it\",\"product\":{\"id\":7,\"name\":\"Issue 1\",\"sku\":\"sku1\"},"
            + "\"thumbnailsUrl\":\"top/thumbs\",\"publishedOn\":\"2024-05-01T10:00:00Z\",\"status\":\"published\","
            + "\"variants\":[{\"name\":\"tablet\",\"value\":\"hd\",\"layout\":\"tablet\",\"numbers\":[1,2]},"
            + "{\"name\":\"phone\",\"value\":\"sd\",\"layout\":\"phone\",\"orientation\":\"portrait\",\"thumbnailsUrl\":\"phone/thumbs\","
            + "\"tableOfContents\":{\"galleryUrl\":\"phone/toc\"}},{\"name\":\"gone\",\"value\":\"none\",\"layout\":\"phone\"}]},"
            + "{\"issueId\":\"i2\",\"isForSale\":false,\"assets\":[{\"url\":\"a\",\"numberOfPages\":4,\"sizeInBytes\":10},"
            + "{\"url\":\"b\"},{\"url\":\"c\",\"numberOfPages\":6,\"sizeInBytes\":10},{\"url\":\"d\",\"numberOfPages\":2,\"sizeInBytes\":1}]},"
            + "{\"issueId\":\"i3\",\"variants\":[{\"value\":\"none\"}]}]}";

    /**
     * A screen 1080 pixels wide with the given layout. The layout decides which of i1's variants
     * is chosen.
     */
    private IssueList issues(DeviceInfo.LayoutConfig layout) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 1080;
        return new IssueList(metrics, layout).setData(ISSUES);
    }

    @Test
    public void issueListKeepsUsableIssuesAndFindsById() {
        IssueList list = issues(DeviceInfo.LayoutConfig.DISPLAY_PHONE);
        // The fixture holds three issues, but only two are counted.
        assertEquals(2, list.getIssueCount());
        assertEquals("i2", list.findById("i2").getIssueId());
        // An unknown id falls back to the first issue, while a list that was never given data
        // returns null.
        assertEquals("i1", list.findById("unknown").getIssueId());
        assertTrue(IssueList.isEmpty(null));
        assertNull(new IssueList(null, null).findById("i1"));
    }

    @Test
    public void issueVariantsUrlsPartsAndMetadata() {
        Issue issue = issues(DeviceInfo.LayoutConfig.DISPLAY_PHONE).getIssue(0);
        // On the phone layout the phone variant, at index 1, is chosen, and its own thumbnails and
        // contents URLs take the place of the issue's.
        assertEquals("phone", issue.getVariantName(OptionType.PORTRAIT, false, null));
        assertEquals(1, issue.getVariantIndex(OptionType.NULL, false, null));
        assertEquals("phone/thumbs", issue.getThumbnailsUrl(null, false, OptionType.NULL));
        assertEquals("phone/toc", issue.getTableOfContentsUrl(OptionType.NULL, false, null));
        assertEquals(7, issue.getProductId());
        // The milliseconds match the publishedOn string read as UTC.
        assertEquals(1714557600000L, issue.getPublishedOn().getTime());
        assertTrue(issue.isPublished());
        assertFalse(issue.isNotForSale());

        // On the tablet layout the tablet variant is chosen. It has no thumbnailsUrl, so the
        // issue-level one is returned.
        Issue tabletIssue = issues(DeviceInfo.LayoutConfig.DISPLAY_TABLET).getIssue(0);
        assertEquals("hd", tabletIssue.getVariantValue(OptionType.NULL, false, null));
        assertEquals("top/thumbs", tabletIssue.getThumbnailsUrl(null, false, OptionType.NULL));
        assertEquals(Arrays.asList(1, 2), tabletIssue.getVariantNumbers());

        // i2's four assets give three parts because the asset without pages or size is dropped.
        // Part 1 is therefore asset c, with 6 pages. With no product, the product id is -1.
        Issue withParts = issues(DeviceInfo.LayoutConfig.DISPLAY_PHONE).getIssue(1);
        assertEquals(3, withParts.getParts().size());
        assertEquals(6, withParts.getParts().get(1).getPages());
        assertEquals("none", withParts.getVariantValue(OptionType.NULL, false, null));
        assertEquals(-1, withParts.getProductId());
    }

    @Test
    public void articlesReadTheirDataAsText() {
        // The title holds an HTML entity and the abstract a bold tag; the abstract comes back as
        // the plain text "Short". A null author stays null, and an item with null data gives empty
        // content.
        ArticleList list = new ArticleList().setData("{\"items\":[{\"itemId\":\"A1\",\"sourceName\":\"src\",\"data\":{\"title\":\"Big &amp; new\","
                + "\"abstract\":\"<b>Short</b>\",\"url\":\"http://x/a\",\"author\":null,\"date\":\"2024\"}},{\"itemId\":\"a1\",\"data\":null}]}");
        assertEquals(2, list.getArticleCount());
        Article article = list.getArticles().get(0);
        assertEquals("Short", article.getDescription());
        assertNull(article.getAuthor());
        assertEquals("", list.getArticles().get(1).getContent());
        assertTrue(article.hasUrl());
        // The two items' ids differ only in letter case, yet the articles compare equal.
        assertEquals(article, list.getArticles().get(1));
    }

    @Test
    public void smallReaders() {
        assertEquals("tok", new AccessToken().setData("{\"access_token\":\"tok\"}").getAccessToken());
        assertEquals("bt", new BillingInfo().setData("{\"items\":[{\"billingToken\":\"bt\"}]}").getBillingToken());
        // The disabled channel is left out, so one of the two remains.
        ChannelList channels = new ChannelList().setData("{\"items\":[{\"channelId\":1,\"isEnabled\":true},{\"channelId\":2,\"isEnabled\":false}]}");
        assertEquals(1, channels.getChannels().size());
        DeviceWhitelist whitelist = new DeviceWhitelist().setData("{\"totalItems\":\"1\",\"items\":[{\"deviceId\":\"d\",\"bundleId\":\"b\"}]}");
        // A device counts as whitelisted only when both the device id and the bundle id match an
        // item.
        assertTrue(whitelist.isWhitelisted("d", "b"));
        assertFalse(whitelist.isWhitelisted("d", "other"));
        RibbonInfo ribbon = new RibbonInfo().setData("{\"enabled\":true,\"ribbon\":{\"text\":\"New\",\"color\":\"#00FF00\"}}");
        // The hex color is parsed into the ribbon color. With no text color given, the text color
        // is white.
        assertEquals(Color.GREEN, ribbon.getRibbonColor());
        assertEquals(Color.WHITE, ribbon.getRibbonTextColor());
        // The third and fourth numbers are width and height: right is 10+30=40 and bottom is
        // 20+40=60. A string with only two numbers gives null.
        assertEquals(new Rect(10, 20, 40, 60), new ViewBounds().setData("{\"bounds\":\"10,20,30,40\"}").getBounds());
        assertNull(new ViewBounds().setData("{\"bounds\":\"10,20\"}").getBounds());
        MutableData data = new MutableData().setData("{\"a\":1,\"b\":2}");
        data.removeKey("a");
        // removeKey changes the data in place, and toString writes out what is left.
        assertEquals("{\"b\":2}", data.toString());
        AssetVariant asset = new AssetVariant().setData("{\"assetUrl\":\"u\",\"numberOfPages\":3}");
        // Without an asset number the getter returns -1.
        assertEquals(-1, asset.getAssetNumber());
    }

    @Test
    public void feedTemplateBundlesAndPublicationHelpers() {
        // The template NEWS maps to "tutti", while other template names such as sport come back
        // unchanged.
        assertEquals("tutti", new RalsaviaFeeds().setData("{\"items\":[{\"content\":{\"template\":\"NEWS\"}}]}").getTemplate());
        assertEquals("sport", new RalsaviaFeeds().setData("{\"items\":[{\"content\":{\"template\":\"sport\"}}]}").getTemplate());

        BundleCatalog catalog = new BundleCatalog().setData("{\"items\":[{\"bundleId\":\"b1\",\"projectId\":\"p\"}]}");
        assertTrue(catalog.hasBundles());

        SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
        // The app's default configuration gives these four menu tags, in this order.
        assertEquals(Arrays.asList("newsstand", "bookmarks", "profile", "contactus"), tags(new MenuItemFilter(app.getConfiguration())));
        assertTrue(new MenuItemFilter(app.getConfiguration()).hasNewsstand());

        // The page is the number at the end of a read link in the app's scheme. A link without a
        // page, or one with an http scheme, gives -1.
        assertEquals(12, new PageLink("1", "t", "s", "i", "ralsavia://read/p1/12").getPage());
        assertEquals(-1, new PageLink("1", "t", "s", "i", "ralsavia://read").getPage());
        assertEquals(-1, new PageLink("1", "t", "s", "i", "http://read/12").getPage());

        PublicationModelList publications = new PublicationModelList();
        Publication publication = new Publication();
        publications.add(new PublicationModel("p1", publication));
        assertEquals(Arrays.asList("p1"), publications.getIds());
    }

    /**
     * Collects the menu items' tags in the order the filter returns them.
     */
    private static java.util.List<String> tags(MenuItemFilter filter) {
        java.util.List<String> tags = new java.util.ArrayList<>();
        for (app.config.MenuItem item : filter.getMenuItems()) {
            tags.add(item.getTag());
        }
        return tags;
    }
}
