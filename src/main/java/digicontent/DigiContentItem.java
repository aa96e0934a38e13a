package digicontent;

import com.ralsavia.reader.util.JsonModel;

/**
 * An entry of an issue's table of contents of digital content.
 */
public class DigiContentItem extends JsonModel<DigiContentItem> {
}
