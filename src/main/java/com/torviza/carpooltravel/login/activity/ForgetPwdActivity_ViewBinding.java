/*
 * Connects each bound field of ForgetPwdActivity to its view in the layout and clears those
 * references again on unbind. The constructor looks up every id in the given root view and assigns
 * the typed view to the matching field. After unbind, the activity's view fields are null and this
 * binding no longer holds the activity.
 */
package com.torviza.carpooltravel.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.StokeTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // With no root given, views are looked up in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and the quoted field
        // description is used in that error. A missing view is therefore reported at bind time
        // rather than showing up later as a null field.
        target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
        // findRequiredViewAsType also casts the view to the given class, so a layout view of
        // another type fails here.
        target.tvGlobalNotice = Utils.findRequiredViewAsType(source, R.id.tv_global_notice, "field 'tvGlobalNotice'", TextView.class);
        target.llGlobalBack = Utils.findRequiredViewAsType(source, R.id.ll_global_back, "field 'llGlobalBack'", LinearLayout.class);
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
        target.etForgetPwdTel = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_tel, "field 'etForgetPwdTel'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.etForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'etForgetPwdCode'", EditText.class);
        target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", StokeTextView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are nulled, so a second unbind call hits the
        // check below and throws instead of running again.
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewGlobalStatusBar = null;
        target.tvGlobalNotice = null;
        target.llGlobalBack = null;
        target.tvGlobalTitle = null;
        target.tvCommit = null;
        target.llShare = null;
        target.llGlobalTitle = null;
        target.etForgetPwdTel = null;
        target.tvGetCode = null;
        target.etForgetPwdCode = null;
        target.etForgetPwd = null;
        target.tvFinish = null;
        target.llService = null;
    }
}
