/*
 * Builds the list of enabled channels from the "items" array of a JSON document, turning each
 * element into a Channel and dropping those whose isEnabled is false. Parsed channels are appended
 * to the current list, so repeated setData calls accumulate, and the full string is still passed
 * to the base model afterwards. Equality compares the channel lists element by element, which in
 * turn compares channel ids.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class ChannelList extends JsonModel<ChannelList> {

    private List<Channel> channels;

    public ChannelList() {
        this(new ArrayList<Channel>());
    }

    private ChannelList(ArrayList<Channel> articles) {
        this.channels = articles;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (channels.equals(((ChannelList) obj).channels));
            }
        }

        return (equals);
    }

    public List<Channel> getChannels() {
        return channels;
    }

    @Override
    public ChannelList setData(String jsonString) {

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray articles = json.getJSONArray("items");

            for (int i = 0; i < articles.length(); i++) {
                String articleString = articles.getJSONObject(i).toString();
                Channel article = new Channel().setData(articleString);
                if (article.isEnabled()) {
                    channels.add(article);
                }
            }
        } catch (JSONException e) {
            Logger.error("Error parsing the feed list");
        }

        return super.setData(jsonString);
    }

}
