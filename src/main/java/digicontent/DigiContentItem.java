package digicontent;

import com.ralsavia.reader.util.JsonModel;

/**
 * An entry of an issue's table of contents of digital content.
 */
public class DigiContentItem extends JsonModel<DigiContentItem> implements content.DigiContentItem {

    @Override
    public String title() {
        return getStringForKey("title");
    }

    @Override
    public String link() {
        return getStringForKey("link");
    }

    @Override
    public String kind() {
        return getStringForKey("kind");
    }
}
