/*
 * Wraps one channel's JSON, with identity given by channelId: equals compares those Integer ids by
 * value, and the getters cast raw values from the base model.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

public class Channel extends JsonModel<Channel> {

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (getChannelId().equals(((Channel) obj).getChannelId()));
            }
        }

        return (equals);
    }

    public Integer getChannelId() {
        return (Integer) getObjectForKey("channelId");
    }

    public String getTitle() {
        return getStringForKey("title");
    }

    @Override
    public boolean isEnabled() {
        // The value under "isEnabled" must be a JSON boolean for this cast and unboxing to
        // succeed.
        return (Boolean) getObjectForKey("isEnabled");
    }

    @Override
    public Channel setData(String data) {
        return super.setData(data);
    }

}
