package errors;

import android.content.Context;

import com.ralsavia.android.filmtv.R;

import text.StringUtils;

/**
 * The text that tells the user what went wrong: the failure's own message, or a general one when it has none.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String fromException(Exception exception, Context context) {
        String message = exception.getMessage();
        return StringUtils.isEmpty(message) ? context.getString(R.string.sp_something_wrong) : message;
    }
}
