package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.bookmarks.MagazineFlowFragment;
import app.injection2.AppInjector;
import backend.Backend;
import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.Launcher;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import paywall.SinglePurchaseElement;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Rule
    public final Backend backend = new Backend(new File("stubs/backend-data"), 8765);

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();

    @Test
    public void theLauncherReachesTheHomeWhoseMagazineTheGraphFilled() throws Exception {
        Activity shown = Launcher.launch();

        assertTrue(shown instanceof PPNativeHomeActivity);
        assertNotNull(((PPNativeHomeActivity) shown).nativeHomeBinder);
        MagazineFlowFragment magazine = (MagazineFlowFragment) ((PPNativeHomeActivity) shown).getSupportFragmentManager()
                .findFragmentById(R.id.home_container);
        assertSame(app.getApi(), magazine.getApi());
        assertSame(app.getConfiguration(), magazine.getConfiguration());
        assertSame(app.getNavigator(), magazine.getNavigator());
        assertSame(app.getWorker(), magazine.getStorage());
        assertSame(app.getIssueStore(), magazine.getImageLoader());
        assertNotNull(magazine.getDownloadManager());
        assertSame(app.getGraph().provideServiceHolder(), magazine.getPurchasedTransactions());
        assertNotNull(magazine.getPublicationIssueListPresenter());
    }

    @Test
    public void injectionsShareTheAppsObjectsButEachGetsItsOwnPresenter() {
        MagazineFlowFragment first = new MagazineFlowFragment();
        MagazineFlowFragment second = new MagazineFlowFragment();
        AppInjector.injectMagazineFlow(first);
        AppInjector.injectMagazineFlow(second);

        assertSame(first.getApi(), second.getApi());
        assertSame(first.getNavigator(), second.getNavigator());
        assertSame(first.getPurchasedTransactions(), second.getPurchasedTransactions());
        assertNotSame(first.getPublicationIssueListPresenter(), second.getPublicationIssueListPresenter());

        SinglePurchaseElement buy = new SinglePurchaseElement(app);
        AppInjector.injectSinglePurchaseElement(buy);
        assertSame(app.getGraph().provideListItemCallbacks(), buy.liveConfigurationListener);
        assertSame(app.getGraph().provideListItemCallbacks(), app.getGraph().provideListItemCallbacks());
    }
}
