/*
 * Tests FindResultDetailActivity, the detail screen of one ride, opened through RouteNavigator
 * with a ride type, ride id and webType, against rides and users created through the backend's
 * API. open waits for the route's intent, launches it and waits for the loading view to be GONE,
 * so assertions read the loaded state. Each tap runs the looper first so consecutive taps are not
 * swallowed. One test registers the test object on EventBus to capture the CarpoolTrip posted when
 * a ride is closed. The cases cover display and masking, error panels, collecting, closing and
 * publishing again, refusals, copying, sharing and calling.
 */
package com.torviza.carpooltravel.find.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.model.CarpoolTrip;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class FindResultDetailActivityTest extends AppTestCase {

    /** Registers a user through the stand-in: {token, id}. */
    static String[] user(String mobile) throws Exception {
        String token = register(mobile);
        // register gives only the token, so the id is fetched with it from user/userinfo.
        return new String[]{token, api(token, "user/userinfo").getString("id")};
    }

    /** Stores the user, with its id, as a login does. */
    static void signInAs(String[] user) {
        UserInfoBean bean = new UserInfoBean();
        bean.setUserToken(user[0]);
        // Unlike AppTestCase.signIn, this also stores the user's id next to the token.
        bean.setUserId(user[1]);
        UserManager.getInstance().saveUserInfo(bean);
    }

    static String release(String[] user, String type) throws Exception {
        // Hour 08 and every optional field (name, gender, car model and number, note) are filled
        // in, so each detail row has text to show.
        return api(user[0], "carpool/release", "type", type, "date", "2030-3-5", "time", "08",
                "from_district", "浙江省-杭州市-西湖区", "from_address", "文三路", "to_district", "上海市-上海市-浦东新区",
                "to_address", "世纪大道", "count", "3", "price", "50", "tel", "13800001111", "name", "张三",
                "gender", "1", "car_model", "大众", "car_number", "浙A12345", "note", "准时出发").getString("id");
    }

    /** Opens a ride's detail through its route and waits for the reply. */
    static FindResultDetailActivity open(String type, String id, String webType) throws Exception {
        RouteNavigator.navigateToFindResultDetail(type, id, webType);
        FindResultDetailActivity a = (FindResultDetailActivity) launch(nextStarted());
        // The screen is returned even if the loading view is not GONE after five seconds.
        runUntil(() -> a.rlGlobalLoading.getVisibility() == View.GONE);
        return a;
    }

    /** Taps once ButterKnife's debounce of the last tap is over. */
    static void tap(View view) throws Exception {
        run(100);
        view.performClick();
    }

    /** Taps a view and waits for the toast it leads to. */
    static void tapUntilToast(View view, String toast) throws Exception {
        tap(view);
        runUntil(() -> toast.equals(toast()));
        // Asserting after the wait reports the toast actually shown when the wait timed out.
        assertEquals(toast, toast());
    }

    /** Taps "More" and gives an option of the sheet it opens. */
    static TextView more(FindResultDetailActivity a, int option) throws Exception {
        tap(a.tvCommit);
        // The sheet is the latest dialog, and the tests use tv_woman for collecting and tv_man for
        // closing or publishing again.
        return ShadowDialog.getLatestDialog().findViewById(option);
    }

    /**
     * The last CarpoolTrip received while this object is registered on EventBus.
     */
    private CarpoolTrip trip;

    @Subscribe
    public void onTrip(CarpoolTrip event) {
        trip = event;
    }

    @Test
    public void showsRide() throws Exception {
        // The rider who published is not signed in, and the ride is opened with webType 1.
        String id = release(user("13800000001"), "1");
        FindResultDetailActivity a = open("1", id, "1");
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("车找人", "进行中", "2030-03-05 08:00", "浙江省-杭州市-西湖区",
                "文三路", "上海市-上海市-浦东新区", "世纪大道", "3人", "50元/人", "张三", "先生", "大众", "浙A12345", "准时出发")));
        // The server sets the publish time, so only its format is checked.
        assertTrue(a.tvPublicTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Not logged in: the number comes masked and a tap dials nothing
        assertEquals("138****1111", a.etPhoneNumber.getText().toString());
        tap(a.etPhoneNumber);
        run(200);
        // Nothing was started, so the tap placed no dial.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsPassengerRideAndErrors() throws Exception {
        String id = release(user("13800000001"), "2");
        FindResultDetailActivity a = open("2", id, "1");
        assertEquals("人找车", a.tvPublicType.getText().toString());
        // For a type 2 ride the car model and car number rows are hidden.
        assertEquals(View.GONE, a.llCarModel.getVisibility());
        assertEquals(View.GONE, a.llCarNumber.getVisibility());

        // a ride the server does not have: the 404 panel
        a = open("1", "999", "1");
        assertEquals(View.VISIBLE, a.llGlobalDefault404.getVisibility());
        assertEquals(View.GONE, a.llGlobalDefaultNoNet.getVisibility());

        offline();
        a = open("1", id, "1");
        // Offline, the load fails with the offline toast and the no-net panel.
        assertEquals(OFFLINE, toast());
        assertEquals(View.VISIBLE, a.llGlobalDefaultNoNet.getVisibility());
        assertEquals(View.GONE, a.llGlobalDefault404.getVisibility());
    }

    @Test
    public void collectsAndUncollectsAnotherRide() throws Exception {
        String id = release(user("13800000001"), "1");
        FindResultDetailActivity a = open("1", id, "2");
        // not logged in: the server's refusal shows and the state stays
        tapUntilToast(more(a, R.id.tv_woman), "请先登录");
        String[] me = user("13800000002");
        // The user signs in while the screen stays open, and the next tap already sends the new
        // token.
        signInAs(me);
        TextView collect = more(a, R.id.tv_woman);
        assertEquals("收藏", collect.getText().toString());
        tapUntilToast(collect, "收藏成功");
        // The server's collect list confirms the change, not just the toast.
        assertEquals(1, api(me[0], "collect/page").getJSONArray("list").length());

        collect = more(a, R.id.tv_woman);
        assertEquals("取消收藏", collect.getText().toString());
        tapUntilToast(collect, "已取消收藏");
        assertEquals(0, api(me[0], "collect/page").getJSONArray("list").length());

        offline();
        // After uncollecting the option reads 收藏 again, and offline its tap fails with the offline
        // toast.
        collect = more(a, R.id.tv_woman);
        assertEquals("收藏", collect.getText().toString());
        tapUntilToast(collect, OFFLINE);
    }

    @Test
    public void closesOwnRideThenPublishesAgain() throws Exception {
        String[] me = user("13800000001");
        signInAs(me);
        String id = release(me, "1");
        // Registering before the screen opens catches the event the close posts, and unregistering
        // afterwards keeps this object out of later posts.
        EventBus.getDefault().register(this);
        FindResultDetailActivity a = open("1", id, "2");
        TextView state = more(a, R.id.tv_man);
        assertEquals("关闭拼车信息", state.getText().toString());
        tap(state);
        runUntil(() -> trip != null);
        EventBus.getDefault().unregister(this);
        assertEquals("已完成", a.tvPublicState.getText().toString());
        // The event carries state 1, type 1 and the ride id, the same values
        // CollectionActivityTest posts.
        assertEquals(Arrays.asList("1", "1", id), Arrays.asList(trip.getState(), trip.getType(), trip.getId()));
        // The server's own detail confirms state 1 for the ride.
        assertEquals("1", api(me[0], "carpool/detail", "info_id", id).getString("state"));

        state = more(a, R.id.tv_man);
        // Once the ride is closed, the same option turns into publishing again, which opens the
        // form with the ride's type and its whole detail as a Serializable extra.
        assertEquals("重新发布", state.getText().toString());
        tap(state);
        Intent form = nextStarted();
        assertEquals(com.torviza.carpooltravel.post.activity.PublicCarpoolingInfoActivity.class.getName(),
                form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("carpoolType"));
        assertEquals(id, ((FindResultBean) form.getSerializableExtra("detailInfo")).getId());
    }

    @Test
    public void ownRideRefusals() throws Exception {
        String[] me = user("13800000001");
        signInAs(me);
        String closed = release(me, "1");
        FindResultDetailActivity a = open("1", closed, "2");
        // The ride is closed on the server after the screen loaded, so the screen still shows it
        // in progress.
        api(me[0], "carpool/close", "info_id", closed);
        // closed meanwhile elsewhere: the server's refusal shows and the page keeps its state
        tapUntilToast(more(a, R.id.tv_man), "该信息已关闭");
        assertEquals("进行中", a.tvPublicState.getText().toString());

        // three rides in progress: publishing again is refused, and "More" works again after
        for (int i = 0; i < 3; i++) {
            // Three new open rides reach the limit, so publishing the closed ride again is refused
            // with this toast.
            release(me, "1");
        }
        a = open("1", closed, "2");
        tapUntilToast(more(a, R.id.tv_man), "您已有3条进行中的拼车信息，请关闭后再发布");
        // After the refusal the More button is enabled again and no form was started.
        assertTrue(a.tvCommit.isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void copiesSharesAndCalls() throws Exception {
        String id = release(user("13800000001"), "1");
        signInAs(user("13800000002"));
        FindResultDetailActivity a = open("1", id, "1");
        // The copied text uses only the county and address parts of each place and carries the
        // full phone number.
        tapUntilToast(a.ivCopy, "拼车信息已复制到剪切板");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("【类型】 车找人【人数】 3位\n【时间】 2030-03-05 08:00\n【始点】 西湖区-文三路\n【终点】 浦东新区-世纪大道\n"
                + "【电话】 13800001111\n【备注】 准时出发\n  信息复制于【同路拼车APP】", clip.getPrimaryClip().getItemAt(0).getText());

        tap(a.ivShare);
        // Sharing is refused with a toast while no com.tencent.mm package is installed, and
        // installing one in the shadow package manager lets it through.
        tapUntilToast(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat), "您未安装微信");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(wechat);
        tap(a.ivShare);
        tapUntilToast(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat), a.getString(R.string.share_success));
        // The share is an ACTION_SEND aimed at that package with a subject and a text, and only
        // the text up to sign= is compared.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("同路拼车-车找人", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("浙江省-杭州市-西湖区-文三路  到  上海市-上海市-浦东新区-世纪大道\n"
                + "http://m.carpool.example/carpool/detail.html?id=" + id + "&type=1&sign="));

        // With CALL_PHONE granted, tapping the number starts ACTION_DIAL for the unmasked number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(a.etPhoneNumber);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }
}
