/*
 * Fills the view fields of a CollectionFragment from an inflated layout and clears them again. The
 * constructor looks up each view by its id and casts it to the field's type, failing if the view
 * is missing or has another type. unbind sets every field back to null and works only once per
 * binding. Between the two calls, the fragment's null check on ivLoading tells whether its views
 * are present.
 */
package com.torviza.carpooltravel.collection.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
    private CollectionFragment target;

    @UiThread
    public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llGlobalDefaultNoNet = Utils.findRequiredViewAsType(source, R.id.ll_global_default_no_net, "field 'llGlobalDefaultNoNet'", LinearLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.rlGlobalLoading = Utils.findRequiredViewAsType(source, R.id.rl_global_loading, "field 'rlGlobalLoading'", RelativeLayout.class);
        target.llGlobalDefault404 = Utils.findRequiredViewAsType(source, R.id.ll_global_default_404, "field 'llGlobalDefault404'", LinearLayout.class);
        target.llGlobalDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.ll_global_default_empty, "field 'llGlobalDefaultEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.srlRefresh = null;
        target.llGlobalDefaultNoNet = null;
        target.ivLoading = null;
        target.rlGlobalLoading = null;
        target.llGlobalDefault404 = null;
        target.llGlobalDefaultEmpty = null;
    }
}
