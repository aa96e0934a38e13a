package com.ralsavia.reader.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
}
