package com.ralsavia.reader.util;

/**
 * The settings of the reader that shows an issue, as it hands them to the issue it applies a variant to.
 */
public interface ReaderSettings {
}
