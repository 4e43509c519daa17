package app.network;

import okhttp3.Response;

/**
 * 返回为 byte[] 的response callback
 */
// 回调
public abstract class BytesResponseCallback extends c.e.a.f.a_2<byte[]> {

    private BytesConverter converter = new BytesConverter();

    @Override
    public byte[] f(Response response) throws Throwable {
        byte[] result = converter.f(response);
        response.close();
        return result;
    }
}
