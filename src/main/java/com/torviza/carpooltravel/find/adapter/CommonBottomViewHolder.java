/*
 * Inflates the item_common_bottom layout as a list row that carries no data of its own;
 * FindResultAdapter creates it for String items, and its bind leaves the row exactly as inflated.
 */
package com.torviza.carpooltravel.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseViewHolder;

public class CommonBottomViewHolder extends BaseViewHolder {
    private CommonBottomViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    public static CommonBottomViewHolder createViewHolder(Context context, ViewGroup parent){
        return new CommonBottomViewHolder( LayoutInflater.from(context).inflate(R.layout.item_common_bottom, parent, false));
    }

    /**
     * Nothing is bound here, so the data, position and extras passed in are ignored and the row
     * shows only what the layout holds.
     */
    @Override
    public void bind(Context context, Object data, int position, Object... objects) {

    }
}
