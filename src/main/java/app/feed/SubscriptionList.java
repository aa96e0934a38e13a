/*
 * Parses the "items" array of a JSON document into Product objects, one per subscription, and
 * keeps them in a list that getSubscriptions returns directly. Products are appended, so calling
 * setData twice keeps the first call's entries, and the whole string is passed to the base model
 * afterwards. Equality compares the two product lists element by element.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class SubscriptionList extends JsonModel<SubscriptionList> {

    private List<Product> subscriptions;

    public SubscriptionList() {
        this(new ArrayList<Product>());
    }

    private SubscriptionList(List<Product> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (subscriptions.equals(((SubscriptionList) obj).subscriptions));
            }
        }

        return (equals);
    }

    public List<Product> getSubscriptions() {
        return subscriptions;
    }

    @Override
    public SubscriptionList setData(String jsonString) {

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray subs = json.getJSONArray("items");

            for (int i = 0; i < subs.length(); i++) {
                String subString = subs.getJSONObject(i).toString();
                Product subscription = new Product().setData(subString);
                subscriptions.add(subscription);
            }

        } catch (JSONException e) {
            Logger.error("Error parsing the Subscription list");
        }

        return super.setData(jsonString);
    }
}
