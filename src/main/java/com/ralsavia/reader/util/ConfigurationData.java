package com.ralsavia.reader.util;

/**
 * A JSON object with typed reads: see {@link Configuration}, which this name hands on to.
 */
public class ConfigurationData<T> extends Configuration<T> {
}
