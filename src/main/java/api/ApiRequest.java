/*
 * Contract for a request whose URL can be rewritten and then executed.
 */
package api;

import com.ralsavia.reader.util.ApiResult;

public interface ApiRequest {

    void normalizeUrl();

    String getUrl();

    ApiResult execute();

}
