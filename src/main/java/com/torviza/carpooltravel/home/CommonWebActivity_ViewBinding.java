/*
 * Fills CommonWebActivity's five view fields from the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. findRequiredView
 * and findRequiredViewAsType fail, naming the quoted field, when an id is missing or has the wrong
 * type. A layout change must therefore keep these ids and view classes.
 */
package com.torviza.carpooltravel.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        // The decor view is the root of the whole window, so views anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        this.target = target;

        target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
        target.llGlobalBack = Utils.findRequiredViewAsType(source, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", TextView.class);
        target.wvGlobal = Utils.findRequiredViewAsType(source, R.id.wv_global, "field 'wvGlobal'", WebView.class);
        target.pbGlobal = Utils.findRequiredViewAsType(source, R.id.pb_global, "field 'pbGlobal'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so activity code that runs later
        // has to check them before use.
        target.viewGlobalStatusBar = null;
        target.llGlobalBack = null;
        target.tvGlobalTitle = null;
        target.wvGlobal = null;
        target.pbGlobal = null;
    }
}
