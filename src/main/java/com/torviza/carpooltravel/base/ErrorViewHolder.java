/*
 * Row shown for errors in a list; its content comes entirely from the inflated layout, so bind
 * leaves it unchanged.
 */
package com.torviza.carpooltravel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torviza.carpooltravel.R;

/**
 * 错误视图
 */
public class ErrorViewHolder extends BaseViewHolder {
    public ErrorViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static ErrorViewHolder create(Context context, ViewGroup parent){
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        return new ErrorViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_error_holder,parent,false));
    }

    @Override
    public void bind(Context context, Object object, int position, Object...localData) {
    }
}
