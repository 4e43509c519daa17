/*
 * Feeds a RecyclerView with a mixed list of FindResultBean rows and String entries that show as a
 * bottom row. addItems appends and setItems replaces, both only for non-empty input, while
 * clearItems empties the list. getItemViewType picks the row kind from each item's class,
 * onCreateViewHolder maps that kind to a holder, and onBindViewHolder passes the stored webType to
 * each result row. setWebType does not refresh the list, so it takes effect on rows only when they
 * are next bound.
 */
package com.torviza.carpooltravel.find.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torviza.carpooltravel.base.ErrorViewHolder;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.find.viewholder.FindResultViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FindResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only FindResultBean and String entries get a real row; any other class gets view type -1 and
     * an ErrorViewHolder.
     */
    private List<Object> items;
    private static final int TYPE_RESULT = 0;
    private static final int TYPE_BOTTOM = 1;

    /**
     * Read at bind time rather than at creation, so rows bound earlier keep the old value until
     * they are rebound.
     */
    private String webType;

    public FindResultAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored with no refresh; otherwise the new items go after the current
     * ones, so a String already in the list stays before them.
     */
    public void addItems(List<Object> items) {
        if(items != null && items.size() > 0){
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it are not shown until the adapter
     * is notified.
     */
    public List<Object> getItems() {
        return items;
    }

    public String getWebType() {
        return webType;
    }

    /**
     * Replaces the contents by clear and then addAll, so the argument list itself is not kept and
     * later changes to it do not reach the adapter.
     */
    public void setItems(List<Object> items) {
        if(items != null && items.size() > 0){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list, which setItems never does.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [bean, bean, "end"] gives view types 0, 0 and 1.
        if(items.get(position) instanceof FindResultBean){
            return TYPE_RESULT;
        }else if(items.get(position) instanceof String){
            return TYPE_BOTTOM;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The web type goes in as the first extra argument. FindResultViewHolder reads it as its
        // type flag, where "1" and "2" change the status label and the detail id.
        if(holder instanceof FindResultViewHolder){
            ((FindResultViewHolder)holder).bind(context, items.get(position), position, getWebType());
        }else if(holder instanceof CommonBottomViewHolder){
            ((CommonBottomViewHolder)holder).bind(context, null, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_RESULT){
            return FindResultViewHolder.createViewHolder(context, parent);
        }else if(viewType == TYPE_BOTTOM){
            return CommonBottomViewHolder.createViewHolder(context, parent);
        }
        // Reached for view type -1; onBindViewHolder matches neither of its branches for this
        // holder, so it stays unbound.
        return ErrorViewHolder.create(context, parent);
    }
}
