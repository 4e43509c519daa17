/*
 * Shows one SearchHistoryBean as a row with its from and to district and reports taps through
 * OnItemClickListener. The listener is fixed when createViewHolder builds the holder, and bind
 * only sets the texts and a click handler that forwards the bean and position to that listener.
 */
package com.torviza.carpooltravel.find.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseViewHolder;
import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;

public class FindSearchHistoryViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_from_district)
    TextView tvFromDistrict;
    @BindView(R.id.tv_to_district)
    TextView tvToDistrict;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private FindSearchHistoryViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }
    public static FindSearchHistoryViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener listener){
        return new FindSearchHistoryViewHolder( LayoutInflater.from(context).inflate(R.layout.item_find_search_history, parent, false), listener);
    }

    /**
     * May be null, in which case taps are ignored; set once in the constructor and used for every
     * item this holder is bound to later.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(SearchHistoryBean bean, int position);
    }

    @Override
    public void bind(Context context, final Object data, final int position, Object... objects) {
        if(data == null){
            return;
        }
        final SearchHistoryBean bean = (SearchHistoryBean)data;
        tvFromDistrict.setText("出发区县:" + bean.getFrom_district());
        tvToDistrict.setText("到达区县:" + bean.getTo_district());

        // The bean and position are captured on each bind, so after recycling a tap reports the
        // item now shown; the position is the one given at bind time and does not change if rows
        // move without a rebind.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(bean, position);
                }
            }
        });
    }
}
