/*
 * Robolectric tests for the form that publishes a carpool ride, run against BackendServer. login()
 * stores a registered user, open() reaches the form through its route, and tap, pick and pickHour
 * drive its dialogs, idling the main looper after every click. The tests cover how type "1" shows
 * the car fields and "2" hides them, prefilling from the profile or from a ride being republished,
 * and each picker. They also cover validation field by field, the stored ride after a successful
 * submit, and how a refusal from the server or an unreachable server leaves the form open for
 * another try.
 */
package com.torviza.carpooltravel.post.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.torviza.carpooltravel.AppTestCase;
import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.mine.bean.UserInfoBean;
import com.torviza.carpooltravel.utils.RouteNavigator;
import com.torviza.carpooltravel.utils.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.BackendServer;

public class PublicCarpoolingInfoActivityTest extends AppTestCase {

    private static final String MOBILE = "13800138000";
    /**
     * Set by login(); needed to ask the backend what a submit stored.
     */
    private String token;

    /** Registers a user and stores the profile as the app does after login. */
    private void login() throws Exception {
        // The token goes into the saved profile, so rides the form submits show up in this user's
        // carpool/release_list.
        token = register(MOBILE);
        UserInfoBean user = new UserInfoBean();
        user.setUserToken(token);
        user.setMobile(MOBILE);
        // Gender "1" shows as 先生 on the form; "2" shows as 女士.
        user.setNick("老王");
        user.setGender("1");
        user.setCar_model("大众朗逸");
        user.setCar_number("京A12345");
        UserManager.getInstance().saveUserInfo(user);
    }

    /** Opens the form through its route. */
    private PublicCarpoolingInfoActivity open(String type, FindResultBean ride) throws Exception {
        // The route leaves the start as an Intent; nextStarted() fetches it and launch() turns it
        // into the running activity.
        RouteNavigator.navigateToPublicCarpoolingInfo(type, ride);
        return (PublicCarpoolingInfoActivity) launch(nextStarted());
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs the work a click posts, such as showing a dialog, before the test goes
        // looking for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects every NumberPicker under the view depth-first, in child order, so a picker's
     * columns come back as province, city, county or as a single seat column.
     */
    private static List<NumberPicker> columns(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) columns(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Opens a picker from the form, moves its columns to the given values (null: keep) and confirms. */
    private static List<NumberPicker> pick(View field, Integer... values) {
        tap(field);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> columns = columns(dialog.getWindow().getDecorView(), new ArrayList<>());
        // values[i] moves column i, and null leaves that column on its default row. For example,
        // (null, null, 1) keeps the first province and city and moves the county to row 1, giving
        // 西城区 instead of 东城区.
        for (int i = 0; i < values.length; i++) if (values[i] != null) columns.get(i).setValue(values[i]);
        // The positive button applies the chosen rows to the form field.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return columns;
    }

    /** Taps the hour cell (0 = "1:00") in the time dialog and confirms. */
    private static void pickHour(PublicCarpoolingInfoActivity a, int cell) {
        tap(a.tvFromTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gv_time);
        // Cell i is hour i+1, so cell 7 shows "8:00" and is stored as time "8". Tapping the chosen
        // cell again clears the choice.
        tap(grid.getChildAt(cell));
        tap(dialog.findViewById(R.id.tv_commit));
    }

    private static String today() {
        // The date picker opens on today, so an unchanged pick writes this same yyyy-MM-dd string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Fills every required field with valid values and leaves the remarks empty. Seat row 2 gives
     * "3" seats, and the cost is 30.
     */
    private static void fill(PublicCarpoolingInfoActivity a) {
        pick(a.tvFromDistrict);
        pick(a.tvToDistrict, null, null, 1);
        pick(a.tvFromDate);
        pickHour(a, 7);
        pick(a.tvPeopleNumber, 2);
        a.etPeopleCost.setText("30");
    }

    @Test
    public void formByTypeFromProfile() throws Exception {
        login();
        // Type "1" (车找人) shows the car model and car number rows, filled from the saved profile.
        PublicCarpoolingInfoActivity a = open("1", null);
        assertEquals("发布-车找人", a.tvGlobalTitle.getText().toString());
        assertEquals(View.VISIBLE, a.llCarModel.getVisibility());
        assertEquals(View.VISIBLE, a.llCarNumber.getVisibility());
        assertEquals("老王", a.etNickName.getText().toString());
        assertEquals("先生", a.tvGender.getText().toString());
        assertEquals(MOBILE, a.etPhoneNumber.getText().toString());
        assertEquals("大众朗逸", a.etCarModel.getText().toString());
        assertEquals("京A12345", a.etCarNumber.getText().toString());

        a = open("2", null);
        assertEquals("发布-人找车", a.tvGlobalTitle.getText().toString());
        assertEquals(View.GONE, a.llCarModel.getVisibility());
        assertEquals(View.GONE, a.llCarNumber.getVisibility());
    }

    @Test
    public void republishFillsFromTheRideAndSendsNoMissingIds() throws Exception {
        login();
        FindResultBean ride = new FindResultBean();
        ride.setFrom_district("北京市-北京市-海淀区");
        ride.setFrom_province("110000");
        ride.setTo_district("河北省-保定市-竞秀区");
        ride.setTo_province("130000");
        ride.setCount("3");
        ride.setPrice("50");
        ride.setName("小李");
        ride.setGender("2");
        ride.setTel("13900139000");
        ride.setCar_model("别克");
        // The ride's name, gender and phone override the profile. Its car model 别克 replaces 大众朗逸,
        // but the car number falls back to the profile's 京A12345 because the ride has none.
        PublicCarpoolingInfoActivity a = open("1", ride);
        assertEquals("北京市-北京市-海淀区", a.tvFromDistrict.getText().toString());
        assertEquals("河北省-保定市-竞秀区", a.tvToDistrict.getText().toString());
        assertEquals("3", a.tvPeopleNumber.getText().toString());
        assertEquals("小李", a.etNickName.getText().toString());
        assertEquals("女士", a.tvGender.getText().toString());
        assertEquals("13900139000", a.etPhoneNumber.getText().toString());
        assertEquals("别克", a.etCarModel.getText().toString());
        assertEquals("京A12345", a.etCarNumber.getText().toString());

        // The from ids come with the from district, though this ride has no from address
        pick(a.tvFromDate);
        // Date and time are not copied from the ride, so they must be picked before submitting.
        pickHour(a, 0);
        tap(a.tvCommit);
        // The activity finishes only after the server accepts the ride.
        assertTrue(runUntil(a::isFinishing));
        JSONObject stored = api(token, "carpool/release_list").getJSONArray("list").getJSONObject(0);
        assertEquals("110000", stored.getString("from_province"));
        assertEquals("130000", stored.getString("to_province"));
        assertEquals("13900139000", stored.getString("tel"));
    }

    @Test
    public void pickers() throws Exception {
        login();
        PublicCarpoolingInfoActivity a = open("2", null);
        pick(a.tvFromDistrict);
        // Untouched columns stay on their first rows: 北京市, 北京市, 东城区.
        assertEquals("北京市-北京市-东城区", a.tvFromDistrict.getText().toString());
        pick(a.tvToDistrict, null, null, 1);
        assertEquals("北京市-北京市-西城区", a.tvToDistrict.getText().toString());
        pick(a.tvFromDate);
        assertEquals(today(), a.tvFromDate.getText().toString());
        pickHour(a, 7);
        assertEquals("8:00", a.tvFromTime.getText().toString());
        // The seat column shows 1 to 6, so the row is the seat count minus one: row 5 gives "6",
        // and fill()'s row 2 gives "3".
        NumberPicker seats = pick(a.tvPeopleNumber, 5).get(0);
        assertEquals("[1, 2, 3, 4, 5, 6]", java.util.Arrays.toString(seats.getDisplayedValues()));
        assertEquals("6", a.tvPeopleNumber.getText().toString());

        // Choosing tv_woman sets 女士. Cancel then resets the field to 保密 instead of keeping the
        // earlier choice.
        tap(a.tvGender);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman));
        assertEquals("女士", a.tvGender.getText().toString());
        tap(a.tvGender);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals("保密", a.tvGender.getText().toString());

        // Tapping the chosen hour again clears it
        pickHour(a, 7);
        assertEquals("", a.tvFromTime.getText().toString());
    }

    @Test
    public void submitPublishesTheRide() throws Exception {
        login();
        PublicCarpoolingInfoActivity a = open("1", null);
        fill(a);
        a.etRemarks.setText("可带行李");
        tap(a.tvCommit);
        assertTrue(runUntil(a::isFinishing));
        assertEquals("发布成功", toast());

        // Searching by type 1 and province 110000 finds the ride just published as the first
        // entry.
        JSONObject stored = api(token, "carpool/search", "type", "1", "from_province", "110000")
                .getJSONArray("list").getJSONObject(0);
        // Field names paired with expected values. Hour cell 7 is stored as "8", the first two 北京
        // counties carry 110101 and 110102, seat row 2 becomes count "3", and a new ride has state
        // "0".
        String[] expected = {"type", "1", "date", today(), "time", "8", "from_district", "北京市-北京市-东城区",
                "from_county", "110101", "to_district", "北京市-北京市-西城区", "to_county", "110102", "count", "3",
                "price", "30", "tel", MOBILE, "name", "老王", "gender", "1", "car_model", "大众朗逸",
                "car_number", "京A12345", "note", "可带行李", "state", "0"};
        // The field name doubles as the assertion message, so a failure names the field.
        for (int i = 0; i < expected.length; i += 2) assertEquals(expected[i], expected[i + 1], stored.getString(expected[i]));
    }

    @Test
    public void submitChecksEachFieldInOrder() throws Exception {
        login();
        PublicCarpoolingInfoActivity a = open("2", null);
        // With the network off, the submit stops on the connectivity check before any field is
        // looked at.
        offline();
        tap(a.tvCommit);
        assertEquals(OFFLINE, toast());
        online();

        // The phone is checked first, since the districts are still empty yet the phone message
        // shows. An empty value, ten digits, and eleven digits starting with 2 are all rejected.
        for (String phone : new String[]{"", "1380013800", "23800138000"}) {
            a.etPhoneNumber.setText(phone);
            tap(a.tvCommit);
            assertEquals(phone, "请输入正确的手机号", toast());
        }
        a.etPhoneNumber.setText(MOBILE);
        tap(a.tvCommit);
        assertEquals("请选择出发区县", toast());
        pick(a.tvFromDistrict);
        tap(a.tvCommit);
        assertEquals("请选择到达区县", toast());
        // Any district passes; only its presence is checked.
        pick(a.tvToDistrict);
        tap(a.tvCommit);
        assertEquals("请选择出发日期", toast());
        pick(a.tvFromDate);
        tap(a.tvCommit);
        assertEquals("请选择出发时间", toast());
        pickHour(a, 0);
        tap(a.tvCommit);
        assertEquals("请选择拼车人数", toast());
        pick(a.tvPeopleNumber);
        tap(a.tvCommit);
        assertEquals("请输入拼车费用", toast());
        // None of the rejected submits reached the server.
        assertEquals(0, api(token, "carpool/release_list").getJSONArray("list").length());
    }

    @Test
    public void failureShowsTheMessageAndAllowsAnotherSubmit() throws Exception {
        login();
        // With three rides already open, the server refuses the next one with the message checked
        // below.
        for (int i = 0; i < 3; i++) {
            publish(token, "2");
        }
        PublicCarpoolingInfoActivity a = open("2", null);
        fill(a);
        tap(a.tvCommit);
        // The button stays disabled while the request runs and is enabled again on failure, so the
        // user can submit again.
        assertFalse(a.tvCommit.isEnabled());
        assertTrue(runUntil(a.tvCommit::isEnabled));
        assertEquals("您已有3条进行中的拼车信息，请关闭后再发布", toast());
        assertFalse(a.isFinishing());

        // With the server stopped, the request itself fails, and the form shows its generic error
        // instead of a server message.
        BackendServer.stop();
        tap(a.tvCommit);
        assertTrue(runUntil(a.tvCommit::isEnabled));
        assertEquals("数据请求失败，请稍后重试", toast());
        assertFalse(a.isFinishing());
    }
}
