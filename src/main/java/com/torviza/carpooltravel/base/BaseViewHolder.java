/*
 * RecyclerView holder base that binds ButterKnife fields against the item view when it is
 * constructed. Subclasses only implement bind, which fills those fields from the item, its
 * position and optional extra data.
 */
package com.torviza.carpooltravel.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * 数据绑定
     */
    public abstract void bind(Context context, Object object, int position,Object...localData);
}
