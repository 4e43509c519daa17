/*
 * Connects FindResultViewHolder's seven view fields to their views by id, and unbind clears them
 * again. The constructor looks up each id in the given root view and casts it to the field's type,
 * and unbind sets the same fields to null.
 */
package com.torviza.carpooltravel.find.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;

public class FindResultViewHolder_ViewBinding implements Unbinder {
  private FindResultViewHolder target;

  @UiThread
  public FindResultViewHolder_ViewBinding(FindResultViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found in the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPublicState = Utils.findRequiredViewAsType(source, R.id.tv_public_state, "field 'tvPublicState'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvFromTime = Utils.findRequiredViewAsType(source, R.id.tv_from_time, "field 'tvFromTime'", TextView.class);
    target.tvFromDistrict = Utils.findRequiredViewAsType(source, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    target.tvToDistrict = Utils.findRequiredViewAsType(source, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindResultViewHolder target = this.target;
    // unbind works once only: the first call sets target to null, so a second call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstLine = null;
    target.tvType = null;
    target.tvPublicState = null;
    target.llItem = null;
    target.tvFromTime = null;
    target.tvFromDistrict = null;
    target.tvToDistrict = null;
  }
}
