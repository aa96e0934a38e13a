/*
 * Checks that configuration pushed through FirebaseService reaches an app the user already opened.
 * Each test gets a fresh temporary folder holding configuration.json, which the Backend rule
 * serves on port 8765. start() opens the app and returns the intent the app used to call the push
 * service. deliver() rewrites the file and replays that intent, so the service fetches the new
 * content, then waits for one "SPApplication.configurationUpdated" broadcast. tap, openPaywall and
 * deliver rely on the home and request that start() sets up, so start() comes first. The last two
 * tests call LocalizedViewBinder, ThemeColorManager and ResourceStringResolver directly, without
 * the push path.
 */
package app.ui;

import static app.billing.BillingStandIn.await;
import static app.billing.BillingStandIn.broadcasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.Work;
import app.presentation.CollapsibleSection;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.reader.service.firebase.FirebaseService;
import theme.ThemeColorProvider;

/** Live configuration updates as the push service brings them to the app that a user started. */
@RunWith(RobolectricTestRunner.class)
public class LiveConfigurationTest {

    /**
     * Accent tint red and primary tint green under "ui", a "strings" entry whose pp_main_language
     * value is a string in map notation, and two enabled menu items tagged newsstand and offers;
     * the first test checks every one of these parts, expecting pp_main_language back as an object
     * mapping FilmTv to Cinema.
     */
    private static final String LIVE = "{\"ui\":{\"key_accent_tint_color_1\":\"#FF0000\",\"key_primary_tint_color_1\":"
            + "\"#00FF00\"},\"strings\":{\"pp_main_language\":\"{FilmTv=Cinema}\"},\"menu\":{\"items\":["
            + "{\"isEnabled\":true,\"tag\":\"newsstand\",\"title\":\"Kiosk\",\"url\":\"ralsavia://opennewsstand\"},"
            + "{\"isEnabled\":true,\"tag\":\"offers\",\"title\":\"Offers\",\"url\":\"ralsavia://openoffers\"}]}}";

    /**
     * Fields are set in order, so this folder exists before the Backend rule below receives it;
     * JUnit builds a new instance for each test, so no test sees another's file.
     */
    private final File data = Files.createTempDirectory("backend").toFile();

    @Rule
    public final Backend backend = new Backend(data, 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    /**
     * Taken when the test is built; deliver waits for its size to be exactly 1, which fits one
     * delivery per test.
     */
    private final List<Intent> updates = broadcasts("SPApplication.configurationUpdated");
    private PPNativeHomeActivity home;

    /**
     * The backend serves an empty object until a test delivers its own configuration.
     */
    public LiveConfigurationTest() throws IOException {
        write("{}");
    }

    private void write(String configuration) throws IOException {
        // Replaces the whole file, UTF-8 encoded, so each call leaves only the given text.
        Files.write(new File(data, "configuration.json").toPath(), configuration.getBytes(StandardCharsets.UTF_8));
    }

    /** The system starts the push service with the intent, as for a push. */
    private static void push(Intent intent) {
        // A new service instance each time: created, then started once with flags 0 and start id
        // 1, carrying the given intent.
        Robolectric.buildService(FirebaseService.class, intent).create().startCommand(0, 1);
    }

    /** Opens the app on a device whose push service is up; returns the app's request to the push service. */
    private Intent start() throws Exception {
        // Counting first lets a second start() in the same test return its own new request rather
        // than an older one, as in the token test, where the second call starts from the first
        // call's count.
        int before = requests().size();
        // A bare intent brings the push service up before the home launches.
        push(new Intent(app, FirebaseService.class));
        home = (PPNativeHomeActivity) Launcher.launch();
        // Blocks on the app's worker until the app has started the push service once more; the
        // entry at index before is then the first new request.
        Work.until(app.getWorker(), () -> requests().size() > before);
        return requests().get(before);
    }

    private List<Intent> requests() {
        List<Intent> requests = new ArrayList<>();
        // Keeps only the intents addressed to FirebaseService, so other services the app starts do
        // not shift the counts.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(FirebaseService.class.getName())) {
                requests.add(intent);
            }
        }
        return requests;
    }

    /** Taps the entry of the home's side menu. */
    private void tap(String tag) {
        // The menu is opened first so its entries exist; idling the main looper afterwards runs
        // what the click posted, such as showing the paywall.
        home.findViewById(R.id.home_menu).performClick();
        menuEntry(tag).performClick();
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup menuEntry(String tag) {
        // The first view under the content root carrying this tag.
        return home.findViewById(android.R.id.content).findViewWithTag(tag);
    }

    /** The registration section of the paywall that the menu's subscriptions entry opens. */
    private CollapsibleSection openPaywall() {
        tap("subscriptions");
        // Found by its "paywall" tag once tap has idled the looper; index 2 is the registration
        // section.
        return ((PaywallDialogFragment) home.getSupportFragmentManager().findFragmentByTag("paywall")).getSections().get(2);
    }

    /** The backend's configuration becomes the given one, and the push service answers the app's request. */
    private void deliver(Intent request, String configuration) throws Exception {
        // The file is written before the push, so the fetch that the replayed request triggers
        // reads the new content.
        write(configuration);
        push(request);
        await(() -> updates.size() == 1);
    }

    @Test
    public void aLiveUpdateRecoloursTheOpenPaywallAndChangesTheMenu() throws Exception {
        Intent request = start();
        assertEquals("http://127.0.0.1:8765/configuration", request.getDataString());
        CollapsibleSection registration = openPaywall();
        TextView title = registration.findViewById(R.id.title);
        // The title must not start out red, or the check after delivery would prove nothing.
        assertNotEquals(Color.RED, title.getCurrentTextColor());

        deliver(request, LIVE);
        // The TextView captured before delivery is the one that changes, so the open paywall is
        // recoloured in place rather than rebuilt.
        assertEquals(Color.RED, title.getCurrentTextColor());
        // The section's first child takes the primary tint, green.
        assertEquals(Color.GREEN, ((TextView) registration.getChildAt(0)).getCurrentTextColor());
        assertEquals("Cinema", new JSONObject(app.getConfiguration().getStringForKey("strings"))
                .getJSONObject("pp_main_language").getString("FilmTv"));
        // The menu is reopened so its entries reflect the new items; child 1 of each entry holds
        // its title.
        home.findViewById(R.id.home_menu).performClick();
        assertEquals("Kiosk", ((TextView) menuEntry("newsstand").getChildAt(1)).getText().toString());
        assertEquals("Offers", ((TextView) menuEntry("offers").getChildAt(1)).getText().toString());
    }

    @Test
    public void aMalformedUpdateChangesNothingAndBreaksNothing() throws Exception {
        Intent request = start();
        TextView title = openPaywall().findViewById(R.id.title);
        int colour = title.getCurrentTextColor();
        String configuration = app.getConfiguration().toString();

        // Valid JSON, but a string rather than an object; the configuration text, the title colour
        // and the activity must all stay as they were.
        deliver(request, "\"not a configuration\"");
        assertEquals(configuration, app.getConfiguration().toString());
        assertEquals(colour, title.getCurrentTextColor());
        assertFalse(home.isFinishing());
    }

    @Test
    public void anAuthUrlFromThePushIsPostedOnceForEachPush() throws Exception {
        deliver(start(), "{}");
        // Waits until the app marks its Firebase update as done, so the token post has had time to
        // happen.
        Work.until(app.getWorker(), app.getConfiguration()::isFirebaseUpdated);
        assertEquals(1, backend.server().recorded("tokens").size());
        assertEquals("com.ralsavia.android.filmtv", backend.server().recorded("tokens").get(0).getString("password"));

        // The new request is pushed without rewriting the file; the worker is then finished after
        // two posts, and the count must still be 2, so one push leads to one post.
        push(start());
        Work.until(app.getWorker(), () -> backend.server().recorded("tokens").size() >= 2);
        Work.finish(app.getWorker());
        assertEquals(2, backend.server().recorded("tokens").size());
    }

    @Test
    public void aStoredColourRecoloursAnImageWithoutDrawableAndATextOnAPlainBackground() {
        LocalizedViewBinder liveConfiguration = new LocalizedViewBinder(app);
        // The map is keyed by the key's resource string, as the live data is.
        liveConfiguration.onDataChanged(Collections.singletonMap(app.getString(R.string.key_accent_tint_color_1), "#FF0000"));
        ImageView icon = new ImageView(app);
        TextView label = new TextView(app);
        label.setBackgroundColor(Color.WHITE);
        // The icon has no drawable yet when bound; the drawable set later must still be tinted
        // with SRC_IN red, as checked below.
        liveConfiguration.bindImage(R.string.key_accent_tint_color_1, icon);
        liveConfiguration.bindDescription(R.string.key_accent_tint_color_1, label);
        assertEquals(Color.RED, label.getCurrentTextColor());
        icon.setImageDrawable(new ColorDrawable(Color.WHITE));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), icon.getDrawable().getColorFilter());
    }

    @Test
    public void themeColoursTellTheirListenersAndNamesResolveToTheirStrings() {
        ThemeColorManager colours = new ThemeColorManager(app);
        // Before any change, the tint comes from the primary_tint_color_1 resource.
        assertEquals(app.getColor(R.color.primary_tint_color_1), colours.getTintColor());
        List<Integer> told = new ArrayList<>();
        colours.addListener(new ThemeColorProvider.Listener() {
            @Override
            public void onTintColorChanged(int tintColor) {
                told.add(tintColor);
            }

            @Override
            public void onBackgroundColorChanged(int backgroundColor) {
                told.add(backgroundColor);
            }

            @Override
            public void onSurfaceColorChanged(int surfaceColor) {
                told.add(surfaceColor);
            }
        });
        colours.setTintColor(Color.RED);
        colours.setBackgroundColor(Color.GREEN);
        colours.setSurfaceColor(Color.BLUE);
        // One callback per setter, in call order.
        assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), told);
        assertEquals(Color.GREEN, colours.getBackgroundColorForUri(null));

        ResourceStringResolver strings = new ResourceStringResolver(app);
        // A name that exists as a string resource resolves to its text; an unknown name comes back
        // as the name itself.
        assertEquals(app.getString(R.string.app_name), strings.resolve((language, name) -> name, "it", "app_name"));
        assertEquals("no_such_text", strings.resolve((language, name) -> name, "it", "no_such_text"));
    }
}
