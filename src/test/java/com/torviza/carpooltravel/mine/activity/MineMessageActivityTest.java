package com.torviza.carpooltravel.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.mine.bean.MineMessageBean;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.mine.viewholder.MineMessageImageViewHolder;
import com.torviza.carpooltravel.utils.UserManager;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

public class MineMessageActivityTest extends AppTestCase {
    private static final String REPORT_DETAIL = "com.torviza.carpooltravel.find.activity.ReportDetailActivity";
    static final String OFFLINE = "\u2f79络出错了，请检查\u2f79络后重试";

    /** Calls the backend stand-in's own API as the token's user; returns the reply's data. */
    static JSONObject api(String token, String call, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("carpool.backend") + "/v1/" + call)
                .post(form.build()).header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).optJSONObject("data");
        }
    }

    /** Registers a user (the stand-in greets it with a picture message) and stores it as a login would. */
    static String signIn() throws Exception {
        String code = api("", "login/reg_code", "mobile", "13800000002").getString("code");
        String token = api("", "login/reg", "mobile", "13800000002", "code", code, "password", "secret1").getString("token");
        UserInfoBean user = new UserInfoBean();
        user.setUserToken(token);
        UserManager.getInstance().saveUserInfo(user);
        return token;
    }

    private static MineMessageActivity open() throws InterruptedException {
        MineMessageActivity screen = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        runUntil(() -> screen.rlGlobalLoading.getVisibility() == View.GONE);
        return screen;
    }

    private static int rows(MineMessageActivity screen) {
        return screen.rvList.getAdapter().getItemCount();
    }

    /** Taps the detail of the row at the position and returns the screen it routes to. */
    private static Intent detail(MineMessageActivity screen, int position) throws InterruptedException {
        screen.rvList.scrollToPosition(position);
        run(50);
        screen.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_detail).performClick();
        return nextStarted();
    }

    @Test
    public void messagesLoadInPagesUntilTheEndRowAndRefreshStartsAgain() throws Exception {
        String token = signIn();
        for (int i = 0; i < 10; i++) api(token, "feedback/feedback", "content", "第" + i + "条意见，路线太少了");
        MineMessageActivity screen = open();
        assertEquals(10, rows(screen));
        List<String> first = texts(screen.rvList.getChildAt(0));
        assertEquals("意见反馈已收到", first.get(1));
        assertTrue(first.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("已收到，我们会尽快核实处理，感谢您的支持", first.get(2));

        // a load-more that fails offline tells, and the next one asks for the same page
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.onLoadMore(screen.srlRefresh);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 11));
        assertEquals(1, screen.rvList.getAdapter().getItemViewType(10)); // the picture greeting, not the end row
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 12));
        assertEquals(2, screen.rvList.getAdapter().getItemViewType(11));
        assertFalse((boolean) ReflectionHelpers.getField(screen.srlRefresh, "mEnableLoadMore"));

        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> rows(screen) == 10));
        screen.onLoadMore(screen.srlRefresh);
        assertTrue(runUntil(() -> rows(screen) == 11));
    }

    @Test
    public void emptyNoNetworkAndServerErrorStates() throws Exception {
        signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MineMessageActivity screen = open();
        assertEquals(View.VISIBLE, screen.llGlobalDefaultNoNet.getVisibility());
        assertEquals(View.GONE, screen.rvList.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> rows(screen) == 1));
        // a failed refresh keeps the list and tells
        BackendServer.stop();
        assertTrue(runUntil(() -> screen.srlRefresh.getState() == RefreshState.None));
        screen.srlRefresh.autoRefresh();
        assertTrue(runUntil(() -> "服务器数据异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, rows(screen));

        MineMessageActivity fresh = open();
        assertEquals(View.VISIBLE, fresh.llGlobalDefault404.getVisibility());
        // an empty first page (which the stand-in never sends: registering leaves a message)
        fresh.presenter.getData().onPage(196609, "成功", new ArrayList<>(), 1);
        assertEquals(View.VISIBLE, fresh.llGlobalDefaultEmpty.getVisibility());
        assertFalse((boolean) ReflectionHelpers.getField(fresh.srlRefresh, "mEnableLoadMore"));
    }

    @Test
    public void rowsRouteToWebPageFeedbackReportAndRideDetail() throws Exception {
        String token = signIn();
        String ride = api(token, "carpool/release", "type", "1", "date", "2030-1-1", "time", "8", "from_district", "东城",
                "to_district", "西城", "count", "3", "price", "20", "tel", "13800000002").getString("id");
        api(token, "feedback/feedback", "content", "希望增加更多的城市路线");
        api(token, "report/report", "info_id", ride, "content", "这条信息的电话打不通啊");
        MineMessageActivity screen = open();
        assertEquals(4, rows(screen));

        Intent report = detail(screen, 0);
        assertEquals(REPORT_DETAIL, report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("info_type"));
        Intent feedback = detail(screen, 1);
        assertEquals(REPORT_DETAIL, feedback.getComponent().getClassName());
        assertEquals("1", feedback.getStringExtra("info_type"));
        Intent carpool = detail(screen, 2);
        assertEquals("com.torviza.carpooltravel.find.activity.FindResultDetailActivity", carpool.getComponent().getClassName());
        assertEquals(ride, carpool.getStringExtra("info_id"));
        assertEquals("1", carpool.getStringExtra("fromType"));
        assertEquals("4", carpool.getStringExtra("webType"));
        Intent web = detail(screen, 3);
        assertEquals("com.torviza.carpooltravel.home.CommonWebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").startsWith("https://"));

        // a picture row reads in-app links as a text row does
        MineMessageImageViewHolder row = MineMessageImageViewHolder.create(screen, new FrameLayout(screen));
        MineMessageBean bean = new MineMessageBean();
        bean.setUrl("exampleapp://exampleapp.example/feedback/detail?id=7");
        row.bind(screen, bean, 0);
        row.itemView.findViewById(R.id.tv_detail).performClick();
        Intent picture = nextStarted();
        assertEquals(REPORT_DETAIL, picture.getComponent().getClassName());
        assertEquals("7", picture.getStringExtra("info_id"));
    }
}
