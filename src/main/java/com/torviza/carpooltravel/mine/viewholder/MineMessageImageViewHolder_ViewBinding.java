/*
 * Looks up the four view fields of a MineMessageImageViewHolder in its row view by id and clears
 * them again on unbind. Each lookup requires the view to exist with the stated class, or
 * construction fails with an exception naming the field.
 */
package com.torviza.carpooltravel.mine.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;

public class MineMessageImageViewHolder_ViewBinding implements Unbinder {
  private MineMessageImageViewHolder target;

  @UiThread
  public MineMessageImageViewHolder_ViewBinding(MineMessageImageViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the failure message when the id is missing or the view
    // has a different class.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessageImageViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so any later call sees null and throws.
    this.target = null;

    target.ivCover = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.llItem = null;
  }
}
