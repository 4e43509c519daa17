/*
 * Shows a mixed list of message rows in a RecyclerView, where each entry picks its own row layout.
 * MineMessageBean entries whose type string is "0" or "1" become text or image rows, and String
 * entries become a shared bottom row. getItemViewType turns an entry into one of three type codes,
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder hands the entry to it.
 * An entry that matches no code is drawn by an error row.
 */
package com.torviza.carpooltravel.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torviza.carpooltravel.base.ErrorViewHolder;
import com.torviza.carpooltravel.find.adapter.CommonBottomViewHolder;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mine.viewholder.MineMessageImageViewHolder;
import com.torviza.carpooltravel.mine.viewholder.MineMessageTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Typed as Object so beans and String bottom markers can share one list; created in the
     * constructor and never reassigned, so it is not null afterwards.
     */
    private List<Object> messages;

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_BOTTOM = 2;

    public MineMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
    }

    /**
     * Appends after the existing rows; a null or empty argument is ignored and triggers no
     * refresh.
     */
    public void addMessages(List<Object> messages) {
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty argument leaves the current rows in place rather than clearing them, so this
     * method cannot empty the list.
     */
    public void replaceMessages(List<Object> messages) {
        if (messages != null && messages.size() > 0) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a bean with type "1" yields TYPE_IMAGE (1); a bean with type "2" or a null type
        // matches neither branch and falls through to -1.
        if (messages.get(position) instanceof MineMessageBean) {
            MineMessageBean bean = (MineMessageBean) messages.get(position);
            if (TextUtils.equals("0",bean.getType())) {
                return TYPE_TEXT;
            } else if (TextUtils.equals("1",bean.getType())) {
                return TYPE_IMAGE;
            }
        } else if (messages.get(position) instanceof String) {
            return TYPE_BOTTOM;
        }

        // -1 matches no code in onCreateViewHolder, so such entries get an ErrorViewHolder.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type; an ErrorViewHolder matches no branch
        // and is left unbound.
        if (holder instanceof MineMessageTextViewHolder) {
            ((MineMessageTextViewHolder) holder).bind(context, messages.get(position), position);
        } else if (holder instanceof MineMessageImageViewHolder) {
            ((MineMessageImageViewHolder) holder).bind(context,messages.get(position),position);
        } else if (holder instanceof CommonBottomViewHolder) {
            ((CommonBottomViewHolder) holder).bind(context,null,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            return MineMessageTextViewHolder.create(context,parent);
        } else if (viewType == TYPE_IMAGE) {
            return MineMessageImageViewHolder.create(context,parent);
        } else if (viewType == TYPE_BOTTOM) {
            return CommonBottomViewHolder.createViewHolder(context,parent);
        }
        // Reached for -1 and for any other code not listed above.
        return ErrorViewHolder.create(context,parent);
    }
}
