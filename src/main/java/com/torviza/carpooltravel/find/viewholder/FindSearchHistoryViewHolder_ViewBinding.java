/*
 * Connects FindSearchHistoryViewHolder's three view fields to their views by id, and unbind clears
 * them again.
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

public class FindSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private FindSearchHistoryViewHolder target;

  @UiThread
  public FindSearchHistoryViewHolder_ViewBinding(FindSearchHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found in the inflated layout or the view is not of the
    // requested class.
    target.tvFromDistrict = Utils.findRequiredViewAsType(source, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    target.tvToDistrict = Utils.findRequiredViewAsType(source, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSearchHistoryViewHolder target = this.target;
    // unbind works once only; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromDistrict = null;
    target.tvToDistrict = null;
    target.llItem = null;
  }
}
