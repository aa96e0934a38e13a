/*
 * Checks that TestPurchaseRemovingActivity consumes the BillingClient's test purchases, toasts the
 * count and finishes. The first opening removes two purchases and the second finds none, so the
 * removal lasts.
 */
package com.ralsavia.devtools.testpurchases;

import static app.billing.BillingStandIn.purchase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestPurchaseRemovingActivityTest {

    @Test
    public void theScreenTakesBackTheTestPurchasesThenCloses() throws Exception {
        // Clears purchases left by other tests so the count starts at exactly two.
        BillingClient.reset();
        BillingClient.addPurchase(purchase("issue-1", "t1", ""));
        BillingClient.addPurchase(purchase("issue-2", "t2", ""));

        assertTrue(open().isFinishing());
        assertEquals("Test purchases removed: 2", ShadowToast.getTextOfLatestToast());
        open();
        assertEquals("Test purchases removed: 0", ShadowToast.getTextOfLatestToast());
    }

    private static TestPurchaseRemovingActivity open() {
        TestPurchaseRemovingActivity activity = Robolectric.buildActivity(TestPurchaseRemovingActivity.class).setup().get();
        // Runs the work the activity posted, such as its toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
