package com.ralsavia.paperlitcore.domain;

import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.StreamUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import app.feed.Subscription;

/**
 * A purchase as the backend records it: its date, the subscription bought, the issues it was used for (their
 * unique ids) and its transaction ids.
 */
public class PurchasedTransaction extends JsonModel<PurchasedTransaction> {

    /** Null without a date. */
    public Date getDate() {
        String date = getStringForKey("date");
        return date == null ? null : StreamUtils.parseDate(date);
    }

    /** Null without a subscription. */
    public Subscription getSubscription() {
        String subscription = getStringForKey("subscription");
        return subscription == null ? null : new Subscription().setData(subscription);
    }

    public List<String> getListIssuesConsumptions() {
        List<String> consumptions = new ArrayList<>();
        JSONArray array = (JSONArray) getObjectForKey("issuesConsumptions");
        for (int i = 0; array != null && i < array.length(); i++) {
            consumptions.add(array.optString(i));
        }
        return consumptions;
    }

    public int[] getTransactionIds() {
        JSONArray array = (JSONArray) getObjectForKey("transactionIds");
        int[] ids = new int[array == null ? 0 : array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.optInt(i);
        }
        return ids;
    }
}
