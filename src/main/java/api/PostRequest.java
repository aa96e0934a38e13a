/*
 * Acts as both request payload and result. execute posts this object's toString() text as the body
 * and parses the reply back into this same object via ApiResponse.parse. Data starts as "{}".
 * execute posts to whatever url currently holds, so normalizeUrl must run first for parameter
 * replacement to apply.
 */
package api;

import com.ralsavia.reader.util.ApiResult;
import com.ralsavia.reader.util.HttpHelper;
import com.ralsavia.reader.util.ParamsReplacer;

import network.ConnectionProvider;

class PostRequest extends ApiResult<PostRequest> implements ApiRequest {

    private String url;

    private ConnectionProvider config;

    public PostRequest(String url, ConnectionProvider config) {
        this.url = url;
        this.config = config;

        // initialize with empty data
        setData("{}");
    }

    @Override
    public void normalizeUrl() {

        this.url = ParamsReplacer.replaceParams(url);
    }

    @Override
    public String getUrl() {

        return url;
    }

    @Override
    public ApiResult execute() {

        String result = new HttpHelper().postText(url, this.toString(), config);
        return ApiResponse.parse(this, result);
    }
}
