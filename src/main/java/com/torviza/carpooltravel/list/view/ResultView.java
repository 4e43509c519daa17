/*
 * Callbacks through which a list presenter drives a screen's loading state and delivers page
 * results.
 */
package com.torviza.carpooltravel.list.view;

import com.torviza.carpooltravel.base.BaseView;

import java.util.List;

public interface ResultView extends BaseView {
    void showLoading();

    void showResult(int result, String message, List<Object> list, int from);

    void hideLoading();
}
