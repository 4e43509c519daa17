/*
 * Copies request parameters into a new map, leaving the caller's map unchanged.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数处理
 */
public class ParamsHelper {

    /**
     * The params to send: null (buildParams gives null for none) becomes an empty map, and
     * entries whose value is null are left out, since a form field needs a value.
     */
    public static Map<String, String> process(Map<String, String> params) {
        // A new HashMap on every call, so the key order is HashMap's and not the input's; an empty
        // input gives an empty map, never null.
        Map<String, String> result = new HashMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }
}
