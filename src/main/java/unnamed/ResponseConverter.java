/*
 * Converts an OkHttp response body into a Number, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

public interface ResponseConverter {
    Number convert(ResponseBody responseBody) throws IOException;
}
