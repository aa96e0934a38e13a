/*
 * Static helpers that read a string resource, format dates for a language the app lists as
 * supported, report whether the current issue bundle holds more than one item, and set tags, text
 * or visibility on views only when the view is not null.
 */
package app.injection2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.reader.util.PlatformUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import issues.IssueBundle;

import org.json.JSONArray;
import org.json.JSONException;

import repository.IssueRepository;

/**
 * This class provides a set of static utility methods to handle formatting data in one place.
 */
public class FormatUtils {

  public static String getCompanyName(Context context) {
    return context.getResources().getString(R.string.company);
  }

  public static String formatDate(Context context, Date date) {

    SimpleDateFormat sdf;

    // When best-pattern lookup is available, the MM.dd.yyyy skeleton only fixes which fields
    // appear, and the platform chooses their order and separators for the locale. Otherwise the
    // literal pattern is used as written.
    if (PlatformUtils.supportsBestDateTimePattern()) {
      Locale locale = getSupportedLocale(context);
      sdf = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MM.dd.yyyy"));
    } else {
      sdf = new SimpleDateFormat("MM.dd.yyyy");
    }
    return sdf.format(date);
  }

  /**
   * Parses the languages_supported resource as a JSON array of language codes, lowercasing each
   * one. If the JSON cannot be parsed, the stack trace is printed and no codes are collected.
   */
  private static Locale getSupportedLocale(Context context) {
    String loc = context.getResources().getString(R.string.languages_supported);
    JSONArray supportedLocalesArray = null;
    try {
      supportedLocalesArray = new JSONArray(loc);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    List<String> supportedLocales = new ArrayList<>();
    if (supportedLocalesArray != null) {
      for (int i = 0; i < supportedLocalesArray.length(); i++) {
        supportedLocales.add(supportedLocalesArray.optString(i).toLowerCase());
      }
    }
    // getLanguage gives only the language part, e.g. "fr" for a French-Canada default, so the
    // region never affects the match.
    String localeToCheck = Locale.getDefault().getLanguage();

    if (supportedLocales.contains(localeToCheck)) {
      return createLocale(localeToCheck);
    }

    // If the device language is not listed, the first listed code is used.
    return createLocale(supportedLocales.get(0));
  }

  private static Locale createLocale(String str) {

    return new Locale(str);
  }

  /**
   * True only when a current bundle exists and holds at least two items. A null bundle or a single
   * item gives false.
   */
  public static boolean hasMultiplePages(IssueRepository publication) {
    IssueBundle bundle = publication.getCurrentBundle();
    return (bundle != null && bundle.getItemCount() > 1);
  }

  public static void setViewTag(View v, Object tag) {
    if (v != null) {
      v.setTag(tag);
    }
  }

  /**
   * invalidate requests a redraw after the text change. A null view is skipped silently, as in the
   * other view helpers.
   */
  public static void setTextResource(TextView textView, int stringId) {
    if (textView != null) {
      textView.setText(stringId);
      textView.invalidate();
    }
  }

  public static void setViewVisibility(View v, int visible) {
    if (v != null) {
      v.setVisibility(visible);
    }
  }
}
