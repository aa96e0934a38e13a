package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.billing.Price;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment;
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfiguration;
import app.config.ListItemCallbacks;
import app.feed.Subscription;
import app.presentation.CollapsibleSection;

/** The paywall dialog as the menu opens it, with the sections its presenter adds, bound from the configuration. */
@RunWith(RobolectricTestRunner.class)
public class PaywallSectionsTest {

    private final SPApplication app = (SPApplication) RuntimeEnvironment.getApplication();
    private final AppConfiguration configuration = app.getConfiguration();
    private final ListItemCallbacks callbacks = (ListItemCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ListItemCallbacks.class}, (proxy, method, args) -> null);
    private final List<Object> events = new ArrayList<>();

    private PaywallDialogFragment openFromTheMenu() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app.getNavigator().navigateToSubscriptions(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (PaywallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("paywall");
    }

    private static String text(View section, int id) {
        return ((TextView) section.findViewById(id)).getText().toString();
    }

    private static boolean isOpen(CollapsibleSection section) {
        return section.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theSectionsShowTheConfiguredTextsAndOpenOneAtATime() {
        PaywallDialogFragment paywall = openFromTheMenu();
        RegistrationElement registration = new RegistrationElement(paywall.getContext());
        registration.bind(configuration, events::add, callbacks);
        LoginElement login = new LoginElement(paywall.getContext());
        login.bindLogin(configuration.getLoginTitle(), configuration.getLoginDescription(), events::add, callbacks);
        paywall.addElement(registration);
        paywall.addElement(login);

        assertEquals(List.of(registration, login), paywall.getSections());
        assertSame(paywall.getView(), ((View) login.getParent()).getParent());
        assertEquals("New here?", text(registration, R.id.title));
        assertEquals("Create a free account.", text(registration, R.id.description));
        assertEquals("Already a subscriber?", text(login, R.id.title));
        assertEquals("Sign in to read every issue.", text(login, R.id.description));
        registration.findViewById(R.id.register_button).performClick();
        assertSame(registration.findViewById(R.id.register_button), events.remove(0));

        registration.setOpeningListener(events::add);
        registration.collapse();
        registration.getChildAt(0).performClick();
        assertEquals(List.of(registration), events);
        registration.getChildAt(0).performClick();
        login.setCollapsible(false);
        login.getChildAt(0).performClick();
        assertEquals(List.of(false, true), List.of(isOpen(registration), isOpen(login)));
    }

    @Test
    public void theSubscriptionsSectionListsWhatIsOnSaleOrSaysThereIsNone() {
        SubscriptionsElement subscriptions = new SubscriptionsElement(openFromTheMenu().getContext());
        subscriptions.bind(new PaywallModel(), callbacks);
        Subscription plus = new Subscription().setData("{\"sku\":\"filmtv.plus\",\"title\":\"Plus\",\"ribbon\":\"New\"}");
        subscriptions.addPurchasableSubscription(plus, new Price("filmtv.plus", "9,99 €", 9990000L, "EUR", null), events::add);

        ViewGroup row = (ViewGroup) ((ViewGroup) subscriptions.findViewById(R.id.purchasable_subscriptions)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("New", "Plus", "9,99 €"), texts);
        row.performClick();
        assertEquals(List.of(row), events);

        subscriptions.showNoSubscriptions();
        assertEquals(View.VISIBLE, subscriptions.findViewById(R.id.no_subscription_view_label).getVisibility());
        assertEquals(View.GONE, subscriptions.findViewById(R.id.subscriptions_and_policy_layout).getVisibility());
    }
}
