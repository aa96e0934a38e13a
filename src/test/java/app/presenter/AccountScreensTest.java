/*
 * Drives the account features through the real home activity: each test starts from the launcher
 * with the side menu open, taps menu entries by tag, fills forms and waits on the app's worker
 * until the menu or the home's module shows the outcome. The backend rule serves two users and
 * records what the app posts, so tests check both the screens and the recorded requests. Sign-in
 * state lives in DownloadManager's session data, read through session(). tap follows the started
 * intent either to the running home or to a newly built activity, and the after-hook takes the
 * home through its teardown.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.Work;
import app.feed.DownloadManager;
import backend.Backend;

/** The account's screens as a user reaches them from the launcher and the home's side menu, with two users. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * signIn depends on each password being the username followed by "-pw".
     */
    @Rule
    public final Backend backend = new Backend(Sample.data("users.json",
            "[{\"username\":\"ann\",\"password\":\"ann-pw\",\"userId\":\"7\",\"email\":\"ann@example.com\"},"
                    + "{\"username\":\"bob\",\"password\":\"bob-pw\",\"userId\":\"8\",\"email\":\"bob@example.com\"}]"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    /**
     * Used only to drive the home's lifecycle callbacks and to deliver new intents to it by hand.
     */
    private final Instrumentation device = new Instrumentation();
    private PPNativeHomeActivity home;
    /**
     * The sso entry's title before any sign-in, kept so tests can wait for the menu to return to
     * it.
     */
    private String signedOut;

    @Before
    public void openTheMenu() throws Exception {
        home = (PPNativeHomeActivity) Launcher.launch();
        // Waits until the magazine content is visible, so the home has finished loading before its
        // menu is opened.
        Work.until(app.getWorker(), () -> home.findViewById(R.id.magazine_template_content).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.home_menu).performClick();
        // Reads the title through title(), which takes the entry's second child as its text.
        signedOut = title("sso");
    }

    /** Its receivers go with it (the broadcast manager outlives a test's application). */
    @After
    public void closeHome() {
        // Pause, stop and destroy, in the order the platform calls them.
        device.callActivityOnPause(home);
        device.callActivityOnStop(home);
        device.callActivityOnDestroy(home);
    }

    /** Taps the menu's entry and opens what it started, as the device does: the home takes its own links. */
    private Activity tap(String tag) throws Exception {
        home.getWindow().getDecorView().findViewWithTag(tag).performClick();
        // Runs the click's posted work so the activity start is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Resolving the intent makes the test fail with the tag's name when no activity of the app
        // handles it.
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull(tag + " opens nothing", target);
        // An intent aimed at the home goes to the running instance instead of creating a second
        // home, so its menu and module stay the ones the test observes.
        if (target.activityInfo.name.equals(PPNativeHomeActivity.class.getName())) {
            device.callActivityOnNewIntent(home, started);
            ShadowLooper.idleMainLooper();
            return home;
        }
        // Any other target is built from the intent and brought up to the resumed state.
        return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), started).setup().get();
    }

    private String title(String tag) {
        // Child 1 of the tagged menu entry holds the entry's title.
        return ((TextView) ((ViewGroup) home.getWindow().getDecorView().findViewWithTag(tag)).getChildAt(1)).getText().toString();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String result() {
        // Logout and deletion report their results in a dialog; this reads the text of the last
        // one shown.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.pp_dialog_text);
    }

    private static void type(View screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private void submit(Activity screen, String user, String password) throws Exception {
        View form = screen.getWindow().getDecorView();
        type(form, R.id.sso_username, user);
        type(form, R.id.sso_password, password);
        form.findViewById(R.id.sso_login).performClick();
        // Runs the worker's queued tasks so the login request has finished before the caller
        // asserts.
        Work.finish(app.getWorker());
    }

    private void signIn(String user) throws Exception {
        submit(tap("sso"), user, user + "-pw");
        until("sso", home.getString(R.string.sp_profile));
    }

    private void until(String entry, String title) throws Exception {
        // Keeps the worker running until the entry shows the expected title, such as the profile
        // title after a sign-in.
        Work.until(app.getWorker(), () -> title(entry).equals(title));
    }

    private DownloadManager.SessionData session() {
        return DownloadManager.getInstance(app).readSessionData();
    }

    @Test
    public void aSignInFromTheMenuChangesItsEntryAndTheHomesModuleAtOnce() throws Exception {
        assertEquals(home.getString(R.string.module_sso_sign_in), text(home, R.id.module_sso_user));
        assertEquals("Sign in", signedOut);
        Activity screen = tap("sso");
        // A wrong password keeps the sign-in screen open with the backend's message and leaves the
        // menu entry signed out.
        submit(screen, "ann", "wrong");
        assertEquals("Unable to load data: Wrong username or password", text(screen, R.id.sso_message));
        assertEquals(signedOut, title("sso"));

        // The same screen is reused for the retry with the right password.
        submit(screen, "ann", "ann-pw");
        until("sso", home.getString(R.string.sp_profile));
        // Once signed in, the home's module shows the user's email rather than the username.
        assertEquals("ann@example.com", text(home, R.id.module_sso_user));
        // no policy link is configured, so the sign-in shows no message of its own
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileLogsOutAndTheOtherUserDeletesTheAccount() throws Exception {
        signIn("ann");
        // With a session, the "profile" entry opens the profile screen showing the signed-in
        // email.
        Activity profile = tap("profile");
        assertEquals("ann@example.com", text(profile, R.id.sso_profile_email));
        profile.findViewById(R.id.sso_logout).performClick();
        until("sso", signedOut);
        assertEquals(home.getString(R.string.sp_logout_result_success), result());
        assertEquals(home.getString(R.string.module_sso_sign_in), text(home, R.id.module_sso_user));

        signIn("bob");
        // The token is taken before deletion so it can be compared with what the backend recorded.
        String token = session().getSsoSessionToken();
        // While signed in, the sso entry opens a screen that offers account deletion.
        tap("sso").findViewById(R.id.sso_delete_account).performClick();
        until("sso", signedOut);
        assertEquals(home.getString(R.string.sp_delete_account_result_success), result());
        assertEquals(token, backend.server().recorded("account/delete").get(0).getString("token"));
        // After deletion no session data is stored at all.
        assertNull(session());
    }

    @Test
    public void noAccountIsDeletedForASessionThatTheBackendHasEnded() throws Exception {
        // Stores a session whose token the backend no longer accepts, with no sign-in through the
        // screens.
        DownloadManager.getInstance(app).saveSessionData(new DownloadManager.SessionData().setData("{\"token\":\"ended\"}"));
        tap("sso").findViewById(R.id.sso_delete_account).performClick();
        Work.finish(app.getWorker());
        // The deletion fails with the error result, and the backend records no account/delete
        // request.
        assertEquals(home.getString(R.string.sp_delete_account_result_error), result());
        assertEquals(List.of(), backend.server().recorded("account/delete"));
    }

    @Test
    public void theContactEntrysFormListsTheMissingFieldsThenSendsAllFive() throws Exception {
        tap("contactus");
        // The contact entry opens a fragment inside the home, tagged "contactus", rather than a
        // separate activity.
        View form = home.getSupportFragmentManager().findFragmentByTag("contactus").requireView();
        type(form, R.id.contact_email, "ann@example.com");
        type(form, R.id.contact_subject, "Hello");
        form.findViewById(R.id.contact_send).performClick();
        // With only email and subject filled, the message lists the missing name, text and privacy
        // consent, each on its own line after the required-fields heading.
        assertEquals(home.getString(R.string.sp_fields_required) + " \n" + home.getString(R.string.sp_name) + "\n"
                + home.getString(R.string.sp_text) + "\n" + home.getString(R.string.sp_read_privacy_policy), text(form, R.id.contact_message));

        type(form, R.id.contact_name, "Ann");
        type(form, R.id.contact_text, "A question");
        // Clicking the privacy control marks it accepted, which is sent as privacyAccepted true.
        form.findViewById(R.id.contact_privacy).performClick();
        form.findViewById(R.id.contact_send).performClick();
        // The form's fragment is removed once the message has been sent.
        Work.until(app.getWorker(), () -> home.getSupportFragmentManager().findFragmentByTag("contactus") == null);
        JSONObject sent = backend.server().recorded("contact").get(0);
        assertEquals("ann@example.com Ann Hello A question true", sent.getString("email") + " " + sent.getString("name") + " "
                + sent.getString("subject") + " " + sent.getString("text") + " " + sent.getBoolean("privacyAccepted"));
    }

    /** The shipped settings' entries, in the menu's top list. */
    @Test
    public void everyShippedMenuEntryOpensAScreenOfTheApp() throws Exception {
        // The list holding the top entries is taken as the first child of the sso entry's
        // grandparent.
        ViewGroup entries = (ViewGroup) ((ViewGroup) home.getWindow().getDecorView().findViewWithTag("sso").getParent().getParent()).getChildAt(0);
        // Four entries are expected; tap fails on any whose intent resolves to no activity of the
        // app.
        assertEquals(4, entries.getChildCount());
        for (int i = 0; i < entries.getChildCount(); i++) {
            tap((String) entries.getChildAt(i).getTag());
        }
    }
}
