/*
 * Binds an image message row: loads the cover picture, shows the formatted creation time, and
 * opens the message's link when the detail text is tapped. Links starting with "http" open a web
 * page titled with the message title. Links starting with "exampleapp" are parsed, and only an
 * exact scheme and host match is routed by path to a feedback, report or carpool detail screen.
 * Anything else, and any exception while routing, does nothing.
 */
package com.torviza.carpooltravel.mine.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util.ImageLoader;
import app.util.Logger;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.base.BaseViewHolder;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.utils.DateFormatter;
import com.torviza.carpooltravel.utils.RouteNavigator;

public class MineMessageImageViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private MineMessageImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static MineMessageImageViewHolder create(Context context, ViewGroup parent) {
        return new MineMessageImageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_mine_message_image, parent, false));
    }

    @Override
    public void bind(Context context, Object t, int position, Object... extra) {
        // A null entry leaves the row showing whatever a recycled holder last displayed.
        if (t == null) return;
        final MineMessageBean bean = (MineMessageBean) t;
        ImageLoader.load(ivCover,bean.getImg_url());
        tvTime.setText(DateFormatter.formatTime(bean.getCtime()));
        // The listener is replaced on every bind, so a recycled row always opens the bean it
        // currently shows; bean is final for capture in the inner class.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        // A plain prefix test, so "https" links take this branch as well.
                        if (bean.getUrl().startsWith("http")) {
                            RouteNavigator.navigateToCommonWeb(bean.getTitle(), bean.getUrl());
                        } else if (bean.getUrl().startsWith("exampleapp")) {
                            Uri uri = Uri.parse(bean.getUrl());
                            String scheme = uri.getScheme();
                            String host = uri.getHost();
                            // The prefix test alone also passes longer schemes that begin with
                            // "exampleapp"; this exact check rejects them, and a host mismatch
                            // does the same.
                            if (TextUtils.equals(scheme, "exampleapp") &&
                                    TextUtils.equals(host, "exampleapp.example")) {
                                // Missing query parameters come back as null and are passed on as
                                // null.
                                String info_id = uri.getQueryParameter("id");
                                String type = uri.getQueryParameter("type");
                                String path = uri.getPath();
                                Logger.info("testMessage", "info_id = " + info_id);
                                Logger.info("testMessage", "path = " + path);
                                // Substring match, as in the text row. Feedback and report open the
                                // same detail screen, told apart by the first argument.
                                if (path.contains("feedback/detail")) {
                                    RouteNavigator.navigateToReportDetail("1", info_id);
                                } else if (path.contains("report/detail")) {
                                    RouteNavigator.navigateToReportDetail("2", info_id);
                                } else if (path.contains("carpool/detail")) {
                                    // Example: path /carpool/detail with query id=12 and type=1
                                    // calls navigateToFindResultDetail("1", "12", "4"); the third
                                    // argument is always "4".
                                    RouteNavigator.navigateToFindResultDetail(type, info_id, "4");
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
