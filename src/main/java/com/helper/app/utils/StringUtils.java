/*
 * Looks up a string resource by id through the application Context kept in AppContext.
 */
package com.helper.app.utils;

import app.resources.AppContext;

/**
 * 字符串资源
 */
public class StringUtils {

    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }
}
