package dates;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date format of issues and their copies: "yyyy-MM-dd".
 */
public class IssueDateFormat extends SimpleDateFormat {

    public IssueDateFormat() {
        super("yyyy-MM-dd", Locale.US);
    }
}
