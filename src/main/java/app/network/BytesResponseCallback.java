/*
 * Gives OkGo callbacks the raw response body as a byte array, produced by a BytesConverter, and
 * closes the response once it is converted.
 */
package app.network;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 返回为 byte[] 的response callback
 */
public abstract class BytesResponseCallback extends AbsCallback<byte[]> {

    private BytesConverter converter = new BytesConverter();

    @Override
    public byte[] convertResponse(Response response) throws Throwable {
        byte[] result = converter.convertResponse(response);
        response.close();
        return result;
    }
}
