package com.torviza.carpooltravel.presenter;

import android.text.TextUtils;

import app.network.c_2;
import app.util.g_2;

import com.torviza.carpooltravel.contract.CarpoolContract;
import com.torviza.carpooltravel.find.presenter.FindResultPresenter;
import com.torviza.carpooltravel.find.bean.FindResultBean;
import com.torviza.carpooltravel.mvp.base.BaseMvpPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Result flags: 196609 success, 196610 data error, 196613 network error
public class SearchPresenter extends BaseMvpPresenter<FindResultPresenter, CarpoolContract.SearchAction> {

    public SearchPresenter(FindResultPresenter resultPresenter) {
        super(resultPresenter);
    }

    /**
     * State depends only on page: page 1 or lower gives 1, and page 2 and up gives 2. For example,
     * page 3 gives 2. The same rule is repeated in search and in a(), so all three copies must
     * change together.
     */
    private void handleSearchResponse(int page,String response) {
        // 1: first page, 2: following pages
        int state = 1;
        if(page > 1){
            state = 2;
        }
        if (TextUtils.isEmpty(response)) {
            presenter.getView().showList(196610, "服务器数据异常，请稍后重试", null,state);
            return;
        }
        try {
            JSONObject jb = new JSONObject(response);
            if (TextUtils.equals("0", jb.optString("code"))) {
                // If data or list is missing, toString on null throws, and the catch reports
                // 196610 with the same state.
                List<FindResultBean> list = c.a.b.a_2.p(jb.optJSONObject("data").
                        optJSONArray("list").toString(), FindResultBean.class);
                // The raw cast lets List<FindResultBean> pass where List<Object> is expected.
                // Elements are neither copied nor checked.
                presenter.getView().showList(196609, jb.optString("msg"), (List) list,state);
            } else {
                presenter.getView().showList(196610, jb.optString("msg"), null,state);
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.getView().showList(196610, "服务器数据异常，请稍后重试", null,state);
        }
    }

    @Override
    public CarpoolContract.SearchAction createModel() {
        return new CarpoolContract.SearchAction() {
            @Override
            public void search(String type, int page, String fProv, String fCity, String fCount, String tProv, String tCity, String tCount, String date, String time) {
                if (!g_2.a(c.h.a.a_2.a())) {
                    int state = 1;
                    if(page > 1){
                        state = 2;
                    }
                    presenter.getView().showList(196613, "⽹络出错了，请检查⽹络后重试", null,state);
                    return;
                }
                Map<String,String> map = new HashMap<>();
                // page goes out as its decimal string, for example 2 becomes "2". The other values
                // go into the map exactly as given.
                map.put("page",String.valueOf(page));
                map.put("type",type);
                map.put("from_province",fProv);
                map.put("from_city",fCity);
                map.put("from_county",fCount);
                map.put("to_province",tProv);
                map.put("to_city",tCity);
                map.put("to_county",tCount);
                map.put("date",date);
                map.put("time",time);
                c_2.d("1", "https://api.carpool.example/v1/carpool/search", map, new c.h.a.e.b_2() {
                    @Override
                    public void a(String msg, c.h.a.h.g.b_2 result) {
                        int state = 1;
                        if(page > 1){
                            state = 2;
                        }
                        presenter.getView().showList(196610, "服务器数据异常，请稍后重试", null,state);
                    }

                    @Override
                    public void b(String msg, String data, c.h.a.h.g.b_2 result) {
                        // page is captured from the enclosing call, so the reply is classified by
                        // the page that was requested.
                        handleSearchResponse(page,data);
                    }
                });
            }
        };
    }
}
