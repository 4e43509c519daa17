/*
 * Stores search history in LitePal, keeping one row per from/to district pair, and reads the rows
 * back in reversed order. saveHistory deletes existing rows with the same pair before saving the
 * new bean, so a repeated search does not pile up duplicates. Every method catches its exceptions
 * and at most logs them.
 */
package com.torviza.carpooltravel.utils;

import com.torviza.carpooltravel.mine.bean.SearchHistoryBean;

import app.util.Logger;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

/**
 * @Description: 搜索历史封装工具
 */
public class SearchHistoryManager {

    private static SearchHistoryManager instance;

    private SearchHistoryManager(){

    }
    public static SearchHistoryManager getInstance(){
        if (null == instance) {
            synchronized (SearchHistoryManager.class) {
                if (null == instance) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }


    public void saveHistory(SearchHistoryBean searchHistoryBean){
        try {
            if (searchHistoryBean!=null){
                List<SearchHistoryBean> dataList =
                        LitePal.where("from_district = ? and to_district = ?",
                                searchHistoryBean.getFrom_district(),
                                searchHistoryBean.getTo_district()).find(SearchHistoryBean.class);
                if (dataList!=null&&dataList.size()>0){
                    int size = dataList.size();
                    // Deletes every match, including several if duplicates already exist.
                    for (int i = size - 1; i >= 0; i--) {
                        dataList.get(i).delete();
                    }
                }
                // A failed save only logs; the caller is not told, and the matching rows are
                // already gone.
                if (searchHistoryBean.save()) {
                    Logger.info("testBrowseHistory", "保存  2");
                }else{
                    Logger.info("testBrowseHistory", "保存  3");
                }
            }
        }catch (Exception e){

        }
    }

    public void clearHistory(){
        try {
            LitePal.deleteAll(SearchHistoryBean.class);
        }catch (Exception e){
            Logger.info("testBrowseHistory","删除历史数据异常");
        }


    }

    public List<SearchHistoryBean> getHistory(){
        try {
            List<SearchHistoryBean> data = LitePal.findAll(SearchHistoryBean.class);
            // An empty table and an error both give null, never an empty list, so callers must
            // null-check.
            if (data!=null&&data.size()>0){
                // Reverses, in place, the order that findAll returned.
                Collections.reverse(data);
                return data;
            }
        }catch (Exception e){
            Logger.info("testBrowseHistory","获取 异常");
        }
        return null;
    }
}
