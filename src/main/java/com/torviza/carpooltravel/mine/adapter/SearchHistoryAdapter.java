/*
 * Feeds SearchHistoryBean rows to a RecyclerView, drawing every row with a
 * SearchHistoryViewHolder, which shows its header only at position 0. setItems replaces the
 * contents, clearItems empties them, and getItems exposes the same list the adapter draws from.
 */
package com.torviza.carpooltravel.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;
import com.torviza.carpooltravel.mine.viewholder.SearchHistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchHistoryBean> items;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Unlike setItems, this refreshes even when the list was already empty, and it is the only
     * method here that empties the list.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public List<SearchHistoryBean> getItems() {
        // Returns the backing list itself, so changes made through it reach the view only after a
        // notify call.
        return items;
    }

    public void setItems(List<SearchHistoryBean> items) {
        // Null or empty input is ignored and the old rows stay.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchHistoryViewHolder) holder).bind(context, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return SearchHistoryViewHolder.create(context,parent);
    }
}
