/*
 * Binds one search history row: it shows a header line only on the first row, then fills the
 * departure and arrival district text from a SearchHistoryBean.
 */
package com.torviza.carpooltravel.mine.viewholder;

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

public class SearchHistoryViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.tv_from_district)
    TextView tvFromDistrict;
    @BindView(R.id.tv_to_district)
    TextView tvToDistrict;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private SearchHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static SearchHistoryViewHolder create(Context context, ViewGroup parent) {
        return new SearchHistoryViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void bind(Context context, Object t, int position, Object... extra) {
        // A null entry leaves the recycled row as it was, header visibility included.
        if (t == null) return;
        // Both branches set visibility because a recycled holder keeps the state of its last
        // position; the header appears only above the first row.
        if (position == 0) {
            tvFirstLine.setVisibility(View.VISIBLE);
        } else {
            tvFirstLine.setVisibility(View.GONE);
        }
        SearchHistoryBean bean = (SearchHistoryBean) t;
        // String concatenation turns a null district into the text "null" after the label.
        tvFromDistrict.setText("出发区县:" + bean.getFrom_district());
        tvToDistrict.setText("到达区县:" + bean.getTo_district());
    }
}
