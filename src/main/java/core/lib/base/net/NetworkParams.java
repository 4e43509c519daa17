/*
 * Builds a key-sorted, URL-encoded query string from a map and appends an MD5 of it. The same
 * params therefore always give the same signed string, whatever order the map holds them in.
 */
package core.lib.base.net;

import android.net.Uri;

import app.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 分享链接的参数
 */
public class NetworkParams {

    /** key=value&key=value，按key排序，值经URL编码 */
    public static String buildParams(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural String order. A null map or a null key throws
        // NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // String.valueOf turns a null value into the text null. Uri.encode then escapes it, so
            // a space becomes %20.
            sb.append(entry.getKey()).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    /** 在query后加上它的MD5签名 */
    public static String sign(String query) {
        // The hash covers exactly the given query, so any change to the query after signing no
        // longer matches the sign value.
        return query + "&sign=" + EncryptUtils.encrypt(query);
    }
}
