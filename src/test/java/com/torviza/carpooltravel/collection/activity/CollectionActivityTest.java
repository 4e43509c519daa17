package com.torviza.carpooltravel.collection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.collection.fragment.CollectionFragment;
import com.torviza.carpooltravel.main.activity.MainActivity;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.model.CarpoolTrip;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CollectionActivityTest extends AppTestCase {

    /** Calls the backend stand-in's own API as the token's user and returns the reply's data. */
    private static JSONObject api(String token, String call, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(System.getProperty("carpool.backend") + "/v1/" + call)
                .post(form.build()).header("token", token == null ? "" : token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data");
        }
    }

    private static String register(String mobile) throws Exception {
        String code = api(null, "login/reg_code", "mobile", mobile).getString("code");
        return api(null, "login/reg", "mobile", mobile, "code", code, "password", "secret1").getString("token");
    }

    private static void signIn(String token) {
        UserInfoBean user = new UserInfoBean();
        user.setUserToken(token);
        UserManager.getInstance().saveUserInfo(user);
    }

    /** Publishes a ride going to the given place; closed at once unless open (a user may keep three open). */
    private static String publish(String token, String type, String to, boolean open) throws Exception {
        String id = api(token, "carpool/release", "type", type, "date", "2030-5-1", "time", "8", "from_district",
                "辽宁省-沈阳市-和平区", "to_district", "辽宁省-大连市-" + to, "from_address", "站前", "to_address", "码头",
                "count", "3", "price", "20", "tel", "13900000000").getString("id");
        if (!open) {
            api(token, "carpool/close", "info_id", id);
        }
        return id;
    }

    private static CollectionActivity open(String webType) throws Exception {
        RouteNavigator.navigateToCollection(webType);
        CollectionActivity activity = (CollectionActivity) launch(nextStarted());
        run(300);
        return activity;
    }

    private static View tab(CollectionActivity activity, int position) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        fragments.removeIf(f -> !(f instanceof CollectionFragment));
        return fragments.get(position).getView();
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.rv_list);
    }

    private static int rows(View tab) {
        return list(tab).getAdapter().getItemCount();
    }

    /** Waits for the list under the tab to hold the given number of rows. */
    private static void waitRows(View tab, int count) throws InterruptedException {
        assertTrue("rows: " + rows(tab), runUntil(() -> rows(tab) == count && !tab.findViewById(R.id.rl_global_loading).isShown()));
        run(100);
    }

    @Test
    public void collectionsFromMainScreen() throws Exception {
        String other = register("13800000001");
        String passengerRide = publish(other, "1", "中山区", true);
        String carRide = publish(other, "2", "西岗区", true);
        publish(other, "1", "沙河口区", true);
        String me = register("13800000002");
        api(me, "collect/collect", "info_id", passengerRide);
        api(me, "collect/collect", "info_id", carRide);
        signIn(me);

        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.alibaba.android.arouter.launcher.ARouter.openLog();
        System.out.println("CLICK " + main.findViewById(R.id.tv_collection_manager).performClick());
        CollectionActivity activity = (CollectionActivity) launch(nextStarted());
        View first = tab(activity, 0);
        waitRows(first, 1);
        assertEquals("收藏管理", ((android.widget.TextView) activity.findViewById(R.id.tv_global_title)).getText().toString());
        SlidingTabLayout tabs = activity.findViewById(R.id.sl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("车找人", tabs.getTitleView(0).getText().toString());
        assertEquals("人找车", tabs.getTitleView(1).getText().toString());
        System.out.println(texts(first));
        // the second tab loads when first shown
        View second = tab(activity, 1);
        assertEquals(0, rows(second));
        ((View) tabs.getTitleView(1).getParent()).performClick();
        waitRows(second, 1);
        System.out.println(texts(second));

        list(second).getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = nextStarted();
        System.out.println(detail);
    }
}
