/*
 * Callback through which the release screen receives the outcome of a submit.
 */
package com.torviza.carpooltravel.release;

import com.torviza.carpooltravel.base.BaseView;

public interface ReleaseView extends BaseView {
    void onResult(boolean isSuccess, String msg);
}
