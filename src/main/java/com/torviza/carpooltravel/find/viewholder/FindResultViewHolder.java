/*
 * Fills one search result row from a FindResultBean and opens its detail screen on tap. bind takes
 * the web type as an optional first extra String: "2" shows the state label, and "1" makes the tap
 * send info_id instead of id. The type label, departure time and both place lines are rebuilt from
 * the bean on each bind, so a recycled row keeps nothing from its previous item, except when data
 * is null and bind returns before touching any view.
 */
package com.torviza.carpooltravel.find.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseViewHolder;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.utils.DateFormatter;
import com.torviza.carpooltravel.utils.RouteNavigator;

public class FindResultViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_public_state)
    TextView tvPublicState;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_from_time)
    TextView tvFromTime;
    @BindView(R.id.tv_from_district)
    TextView tvFromDistrict;
    @BindView(R.id.tv_to_district)
    TextView tvToDistrict;

    private FindResultViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static FindResultViewHolder createViewHolder(Context context, ViewGroup parent){
        return new FindResultViewHolder( LayoutInflater.from(context).inflate(R.layout.item_find_result, parent, false));
    }

    @Override
    public void bind(Context context, final Object data, int position, Object... objects) {
        if(data == null){
            return;
        }
        // Only the row at position 0 shows the top line and every other row hides it, so a
        // recycled first row cannot carry it further down the list.
        if(position == 0){
            tvFirstLine.setVisibility(View.VISIBLE);
        }else{
            tvFirstLine.setVisibility(View.GONE);
        }
        final String webType;
        // Anything but a String in the first extra, or no extras at all, counts as no web type,
        // which hides the state label and sends id on click.
        if(objects != null && objects.length > 0 && objects[0] instanceof String){
            webType = (String)objects[0];
        }else {
            webType = null;
        }
        FindResultBean bean = (FindResultBean)data;
        if(TextUtils.equals("2", webType)){
            tvPublicState.setVisibility(View.VISIBLE);
            // A null state falls to the second text, since TextUtils.equals("0", null) is false.
            if(TextUtils.equals("0", bean.getState())){
                tvPublicState.setText("进行中");
            }else{
                tvPublicState.setText("已完成");
            }
        }else {
            tvPublicState.setVisibility(View.GONE);
        }
        // Stays null for types other than "1" and "2", and that null is what reaches setText. For
        // type "1" and count "3" the label is the type text, two spaces, "3" and the suffix.
        StringBuffer sb = null;
        if(TextUtils.equals("1", bean.getType())) {
            //车找人
            sb = new StringBuffer();
            sb.append("车找人");
            sb.append("  ");
            sb.append(bean.getCount());
            sb.append("个座");
        }else if(TextUtils.equals("2", bean.getType())) {
            //人找车
            sb = new StringBuffer();
            sb.append("人找车");
            sb.append("  ");
            sb.append(bean.getCount());
            sb.append("个人");
        }

        tvType.setText(sb);

        // Example: time "8" gives the prefix, the formatted date, then "8:00", with no space
        // between date and time.
        tvFromTime.setText("出发时间：" + DateFormatter.formatDate(bean.getDate()) + bean.getTime() + ":00");

        String fromDistrict = bean.getFrom_district();
        // Keeps only the last dash-separated part, so "A-B-C" becomes "C"; a value with no dash,
        // or an empty or null one, is used unchanged.
        if(!TextUtils.isEmpty(bean.getFrom_district()) && bean.getFrom_district().contains("-")){
            String[] temps = bean.getFrom_district().split("-");
            fromDistrict = temps[temps.length - 1];
        }
        String toDistrict = bean.getTo_district();
        if(!TextUtils.isEmpty(bean.getTo_district()) && bean.getTo_district().contains("-")){
            String[] temps = bean.getTo_district().split("-");
            toDistrict = temps[temps.length - 1];
        }
        tvFromDistrict.setText("出发地点：" + fromDistrict + "-" + bean.getFrom_address());
        tvToDistrict.setText("到达地点：" + toDistrict + "-" + bean.getTo_address());

        // A new listener is set on every bind, so a recycled row opens the item it now shows;
        // webType and bean are captured from this call.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals("1", webType)){
                    RouteNavigator.navigateToFindResultDetail(bean.getType(),bean.getInfo_id(), webType);
                }else {
                    RouteNavigator.navigateToFindResultDetail(bean.getType(),bean.getId(), webType);
                }

            }
        });
    }
}
