package com.ralsavia.reader.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.reader.model.IssueModel;

import logging.Logger;

public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads the whole stream as text in the given charset, and closes it. */
    public static String readStream(InputStream in, String charset) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        }
    }

    /** True for a text with at least one character. */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** An ISO 8601 date-time in UTC ("2024-05-01T10:00:00Z", with or without milliseconds), or a plain date; null if it is neither. */
    public static Date parseDate(String value) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** A date as parseDate reads it, written as a plain date ("2024-05-01"); a text it can't read stays as it is. */
    public static String formatDate(String value) {
        Date date = value == null ? null : parseDate(value);
        if (date == null) {
            return value;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** True when the issue is dated within the transaction's subscription: from its date, for its validity in days. */
    public static boolean isCoveredBy(PurchasedTransaction transaction, IssueModel issue) {
        Date start = transaction.getDate();
        Date dated = issue.getDate() == null ? null : parseDate(issue.getDate());
        return start != null && dated != null && !dated.before(start)
                && dated.getTime() < start.getTime() + TimeUnit.DAYS.toMillis(transaction.getSubscription().getValidity());
    }

    /** True until the validity, in days from the start, has run out. */
    public static boolean isWithinValidity(Date start, int validityDays) {
        return start != null && System.currentTimeMillis() < start.getTime() + TimeUnit.DAYS.toMillis(validityDays);
    }

    /** True when the date has come by then. */
    public static boolean isActiveAt(Date now, Date date) {
        return date != null && !date.after(now);
    }

    /** A colour such as "#RRGGBB" or "#AARRGGBB"; the default for anything else. */
    public static int parseColor(String value, int defaultColor) {
        try {
            return Color.parseColor(value.trim());
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    /** A size in pixels, no larger than the activity's screen is high. */
    public static int scaleSize(Activity activity, int size) {
        return Math.min(size, activity.getResources().getDisplayMetrics().heightPixels);
    }

    /** Reads the whole stream as text in the given charset, and closes it: see {@link #readStream}. */
    public static String readText(InputStream in, String charset) throws IOException {
        return readStream(in, charset);
    }

    /** The whole file as UTF-8 text; null when it cannot be read. */
    public static String readFile(String path) {
        try {
            return readStream(new FileInputStream(path), "UTF-8");
        } catch (IOException e) {
            Logger.warn("Cannot read " + path + ": " + e.getMessage());
            return null;
        }
    }

    /** The folder of the pages the app ships, as a file URL's path: its assets, as web views read them. */
    public static String getContentRoot() {
        return "/android_asset";
    }

    /** The value of a URL's query parameter; null when it has none. */
    public static String getUrlParameter(String url, String name) {
        return Uri.parse(url).getQueryParameter(name);
    }

    /** The value of a URL's query parameter: see {@link #getUrlParameter}. */
    public static String getQueryParameter(String url, String name) {
        return getUrlParameter(url, name);
    }

    /** A URL as it is; a path without a scheme as the file URL of that page under the content root. */
    public static String resolveUrl(String url) {
        return Uri.parse(url).getScheme() != null ? url : String.format("file://%s/%s", getContentRoot(), url);
    }
}
