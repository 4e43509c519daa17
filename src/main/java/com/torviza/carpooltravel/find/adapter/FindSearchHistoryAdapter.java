/*
 * Lists SearchHistoryBean entries in a RecyclerView, one FindSearchHistoryViewHolder per row. The
 * click listener is handed to each holder when it is created, not when it is bound, so setListener
 * has to come before rows are created; holders made earlier keep the listener they got. setItems
 * ignores null or empty input, so clearItems is the way to empty the list.
 */
package com.torviza.carpooltravel.find.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torviza.carpooltravel.find.viewholder.FindSearchHistoryViewHolder;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class FindSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchHistoryBean> items;

    public FindSearchHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void clearItems() {
        if(items != null){
            items.clear();
        }

        notifyDataSetChanged();
    }

    public List<SearchHistoryBean> getItems() {
        return items;
    }

    public FindSearchHistoryViewHolder.OnItemClickListener getListener() {
        return listener;
    }

    /**
     * Package-private and may be null; onCreateViewHolder reads it through getListener, and the
     * holder checks for null before each click.
     */
    FindSearchHistoryViewHolder.OnItemClickListener listener;

    public void setItems(List<SearchHistoryBean> items) {
        if(items != null && items.size() > 0){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setListener(FindSearchHistoryViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FindSearchHistoryViewHolder)holder).bind(context, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FindSearchHistoryViewHolder.createViewHolder(context, parent, getListener());
    }
}
