package com.ralsavia.reader.util;

/**
 * The result of an API call, a JSON object with typed reads: see {@link Configuration}, which this name hands on to.
 */
public class ApiResult<T extends ApiResult<T>> extends Configuration<T> {

    /** Handed on as it is; declared here so that a caller holding a raw ApiResult gets an ApiResult back. */
    @Override
    public T setData(String json) {
        return super.setData(json);
    }
}
