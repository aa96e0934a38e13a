/*
 * Reads one feed article from JSON: the item id and source name sit at the top level, while url,
 * title, abstract, author, content, date and imageUrl come from a nested "data" object. Each
 * getter looks that object up afresh through getDataObject, so nothing is cached here and setData
 * only delegates. Text fields from the nested object come back as null when absent, except
 * getContent, which gives an empty string. Two articles are equal when their ids match ignoring
 * case, and hashCode follows the same rule.
 */
package app.feed;

import android.net.Uri;
import android.text.Html;

import androidx.annotation.Nullable;

import com.ralsavia.reader.util.JsonModel;

import java.nio.charset.Charset;
import java.util.Locale;

import org.json.JSONObject;

import text.StringUtils;

public class Article extends JsonModel<Article> {

    /**
     * A JSON null stored under "data" prints as "null", so that text is treated the same as a
     * missing key; any other value is assumed to be an object.
     */
    private JSONObject getDataObject() {
        Object object = getObjectForKey("data");
        if (object != null  && !StringUtils.areEqual("null", object.toString())) {
            return (JSONObject)object;
        }
        return null;
    }

    @Nullable
    private String getFieldAsText(JSONObject json , String name) {
        if (json != null) {
            final String value = json.optString(name);
            if (!isEmptyOrNullString(value)) {
                return Html.fromHtml(value).toString();
            }
        }
        return null;
    }

    public Uri getUrl() {
        JSONObject json = getDataObject();
        if (json != null) {

            String value = json.optString("url");
            if (!isEmptyOrNullString(value)) {
                return Uri.parse(value);
            }
        }
        return null;
    }

    @Override
    public Article setData(String data) {
        return super.setData(data);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (getId().equalsIgnoreCase(((Article) obj).getId()));
            }
        }

        return (equals);
    }

    @Override
    public int hashCode() {
        // Matches equals: the itemId, ignoring case.
        return getId() == null ? 0 : getId().toLowerCase(Locale.ROOT).hashCode();
    }

    public boolean hasUrl() {
        return getUrl()!=null;
    }

    public String getDescription() {
        return getFieldAsText(getDataObject(), "abstract");
    }

    public String getId() {
        return getStringForKey("itemId");
    }

    public String getAuthor() {
        JSONObject json = getDataObject();
        // isNull is true both for a missing key and for a JSON null, and a blank author also falls
        // through to null.
        if (json != null && !json.isNull("author")) {
            final String author =  json.optString("author");
            if (!StringUtils.isBlank(author)) {
                return author;
            }
        }
        return null;
    }

    public String getContent() {
        JSONObject json = getDataObject();
        if (json != null) {
            String text = json.optString("content");
            if (!isEmptyOrNullString(text)) {
                return new String(text.getBytes(Charset.forName("UTF-8")), Charset.forName("UTF-8"));
            }
        }
        return "";
    }

    public String getDisplayTitle() {

        // The result is null only when the title is missing and the url is absent or blank;
        // otherwise the two are joined as "title - url".
        String title = getTitle();
        Uri url = getUrl();
        boolean titleNullEmpty = isEmptyOrNullString(title);
        boolean urlNullEmptyOrBlank = (url == null || StringUtils.isBlank(url.toString()));
        if (titleNullEmpty && urlNullEmptyOrBlank) {
            return null;
        }
        return String.format("%s - %s", title, url);
    }

    public String getDate() {
        JSONObject json = getDataObject();
        if (json != null) {
            String value = json.optString("date");
            if (!isEmptyOrNullString(value)) {
                return value;
            }
        }
        return null;
    }

    public String getSourceName() {
        return getStringForKey("sourceName");
    }

    public Uri getImageUrl() {
        JSONObject json = getDataObject();
        if (json != null) {
            String value = json.optString("imageUrl");
            if ((value != null) && !StringUtils.areEqual("null", value)) {
                return Uri.parse(value);
            }
        }
        return null;
    }

    public String getTitle() {
        return getFieldAsText(getDataObject(), "title");
    }

    public String getHeading() {
        return getTitle();
    }

}
