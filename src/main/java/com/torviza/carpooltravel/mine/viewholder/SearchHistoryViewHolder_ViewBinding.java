/*
 * Looks up the four view fields of a SearchHistoryViewHolder in its row view by id and clears them
 * on unbind. A missing id or a view of the wrong class makes construction fail, naming the field.
 */
package com.torviza.carpooltravel.mine.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;

public class SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryViewHolder target;

  @UiThread
  public SearchHistoryViewHolder_ViewBinding(SearchHistoryViewHolder target, View source) {
    this.target = target;

    // The quoted field name serves only the failure message.
    target.tvFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tvFirstLine'", TextView.class);
    target.tvFromDistrict = Utils.findRequiredViewAsType(source, R.id.tv_from_district, "field 'tvFromDistrict'", TextView.class);
    target.tvToDistrict = Utils.findRequiredViewAsType(source, R.id.tv_to_district, "field 'tvToDistrict'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call detectable.
    this.target = null;

    target.tvFirstLine = null;
    target.tvFromDistrict = null;
    target.tvToDistrict = null;
    target.llItem = null;
  }
}
