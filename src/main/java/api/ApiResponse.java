/*
 * Parses the backend's JSON envelope and copies its payload into a caller-supplied ApiResult.
 * parse loads the text into an ApiResponse and rejects text that has no "error" key. It throws
 * ApiException with the envelope's errorMessage and errorCode when "error" is true. Otherwise it
 * passes the "data" string to the target's setData, or the "result" string when "data" is absent.
 * For example, {"error":false,"data":"x"} ends in response.setData("x"). parseFile does the same
 * for a file's contents.
 */
package api;

import com.ralsavia.reader.util.ApiResult;
import com.ralsavia.reader.util.StreamUtils;

import logging.Logger;

import lombok.SneakyThrows;

import java.io.File;

public class ApiResponse extends ApiResult<ApiResponse> {

    public static String ERROR_UNAUTHORIZED = "error.unauthorized";
    public static String ERROR_NO_RESPONSE = "error.noResponse";
    public static String ERROR_LOGIN_CREDENTIALS = "error.login.credentials";
    public static String ERROR_LOGIN_DEVICES = "error.login.devices";

    public static ApiResult parseFile(ApiResult response, File file) {

        return ApiResponse.parse(response, StreamUtils.readFile(file.getAbsolutePath()));
    }

    /**
     * Lombok lets the checked ApiException leave parse without a throws clause, so callers are not
     * forced to catch it.
     */
    @SneakyThrows
    public static ApiResult parse(ApiResult response, String apiResponse) {

        ApiResult result = null;

        Logger.debug("Received response string: " + apiResponse);
        ApiResponse json = new ApiResponse().setData(apiResponse);

        boolean valid = json.hasKey("error");
        if (valid) {

            if (json.isError()) {
                throw new ApiException("Unable to load data: " + json.getErrorMessage(), json.getErrorCode());
            }

            if (json.hasKey("data")) {

                result = response.setData(json.getData());
            } else {

                result = response.setData(json.getResult());
            }

        } else {

            throw new ApiException("Unable to load data: ", "json not correct");
        }

        return result;
    }

    public String getData() {

        return getStringForKey("data");
    }

    public String getErrorCode() {

        return getStringForKey("errorCode");
    }

    public String getErrorMessage() {

        return getStringForKey("errorMessage");
    }

    public String getResult() {

        return getStringForKey("result");
    }

    public boolean isError() {

        return (Boolean) getObjectForKey("error");
    }

}
