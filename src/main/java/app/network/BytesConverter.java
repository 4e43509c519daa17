/*
 * Reads a whole OkHttp response body into memory as bytes, or gives null when there is no body.
 */
package app.network;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 将response转为byte[]
 */
public class BytesConverter {

    public byte[] convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.bytes();
    }
}
