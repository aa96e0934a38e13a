/*
 * Pulls a billing token out of JSON: after the base parse, it takes the "items" array and keeps
 * the billingToken of its first entry only.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingInfo extends JsonModel<BillingInfo> {

    private String billingToken;

    private void setBillingToken(String billingToken) {
        this.billingToken = billingToken;
    }

    public String getBillingToken() {
        return billingToken;
    }

    @Override
    public BillingInfo setData(String data) {
        BillingInfo data2 = super.setData(data);
        JSONArray items = (JSONArray) data2.getObjectForKey("items");
        if (items.length()>0){
            try {
               JSONObject jsonObject = (JSONObject) items.get(0);
               // optString yields an empty string when the entry has no billingToken; on a
               // JSONException the token keeps its prior value.
               String billingToken = jsonObject.optString("billingToken");
               setBillingToken(billingToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data2;
    }
}
