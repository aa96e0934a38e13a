/*
 * Checks which transaction PurchasedIssueChecker.findValidTransaction picks for one fixed issue:
 * key mag, number 7, unique id u1, dated ten days ago. Each transaction comes from bought, with a
 * purchase date some days back, a subscription object and optional extra fields. valid returns the
 * chosen transaction's id, or null when there is none.
 */
package issue.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import app.feed.Issue;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.model.IssueModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchasedIssueCheckerTest {

    private final IssueModel issue = new IssueModel(new Issue(Resources.getSystem().getDisplayMetrics(), null).setData(
            "{\"uniqueId\":\"u1\",\"issueKey\":\"mag\",\"number\":7,\"date\":\"" + daysAgo(10) + "\"}"));

    @Test
    public void subscriptionsCoverTheIssuesDatedWithinThemWithTheIssuesKey() {
        // Bought 20 days ago with 30 days validity, the period covers the issue; a capitalised
        // type and an unrecognised type are both expected to cover as well.
        assertEquals("a", valid(bought("a", 20, "\"type\":\"Subscription\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
        assertEquals("a", valid(bought("a", 20, "\"type\":\"civil\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
        // Bought 50 days ago, the period ended 20 days ago, before the issue; a foreign key, or a
        // purchase dated one day ahead, after the issue, also fails.
        assertNull(valid(bought("a", 50, "\"type\":\"subscription\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
        assertNull(valid(bought("a", 20, "\"type\":\"subscription\",\"issueKeys\":[\"other\"],\"validity\":30", "")));
        assertNull(valid(bought("a", -1, "\"type\":\"subscription\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
    }

    @Test
    public void aConsumableCoversTheIssuesItConsumedAndOthersWhileItsQuotaLasts() {
        String quota = "\"type\":\"consumable\",\"issueKeys\":[\"mag\"],\"validity\":30,\"quantity\":2";
        // Quantity 2 with one other issue consumed leaves room for u1, while two others spend the
        // quota; an issue already listed in issuesConsumptions stays covered even after the period
        // has ended.
        assertEquals("a", valid(bought("a", 20, quota, ",\"issuesConsumptions\":[\"u0\"]")));
        assertNull(valid(bought("a", 20, quota, ",\"issuesConsumptions\":[\"u0\",\"u2\"]")));
        assertEquals("a", valid(bought("a", 50, quota, ",\"issuesConsumptions\":[\"u0\",\"u1\"]")));
    }

    @Test
    public void aDigitalPurchaseCoversEveryIssueOfItsKeyUntilItsValidityRunsOut() {
        assertEquals("a", valid(bought("a", 20, "\"type\":\"digital\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
        // Bought 40 days ago, its 30 days end at about the issue's date, which is expected to fall
        // outside.
        assertNull(valid(bought("a", 40, "\"type\":\"digital\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
    }

    @Test
    public void aSingleIssuePurchaseCoversItsIssueAndTheNewestValidPurchaseIsTheOne() {
        // A subscription holding only issueId matches on the issue number, 7, however old the
        // purchase is.
        assertEquals("a", valid(bought("a", 400, "\"issueId\":7", "")));
        assertNull(valid(bought("a", 400, "\"issueId\":8", "")));
        // Of a matching 400-day-old single purchase, a non-matching one and a matching digital one
        // bought 20 days ago, the newest valid one, b, wins.
        assertEquals("b", valid(bought("a", 400, "\"issueId\":7", ""), bought("c", 40, "\"issueId\":8", ""),
                bought("b", 20, "\"type\":\"digital\",\"issueKeys\":[\"mag\"],\"validity\":30", "")));
    }

    private String valid(PurchasedTransaction... transactions) {
        PurchasedTransaction found = new PurchasedIssueChecker(new PurchasedTransactionList(Arrays.asList(transactions)))
                .findValidTransaction(issue);
        return found == null ? null : found.getStringForKey("id");
    }

    private static PurchasedTransaction bought(String id, int daysAgo, String subscription, String more) {
        return new PurchasedTransaction().setData("{\"id\":\"" + id + "\",\"date\":\"" + daysAgo(daysAgo)
                + "\",\"subscription\":{" + subscription + "}" + more + "}");
    }

    private static String daysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }
}
