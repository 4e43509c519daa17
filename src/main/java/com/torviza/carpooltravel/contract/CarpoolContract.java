/*
 * Declares the calls between a carpool search screen and its data side. SearchAction takes a type,
 * a page and eight place, date and time strings. ListView and SearchResultView receive a result
 * flag, a message, a row list and a state.
 */
package com.torviza.carpooltravel.contract;

import java.util.List;

public interface CarpoolContract {

    interface SearchAction{
        void search(String type,int page,String fromProvince,String fromCity,String fromCounty,String toProvince,String toCity,String toCounty,String date,String time);
    }

    interface SearchResultView {
        void search(String type,int page,String fromProvince,String fromCity,String fromCounty,String toProvince,String toCity,String toCounty,String date,String time);
        void showList(int flag, String msg, List<Object> data, int state);
    }

    interface ListView {
        /**
         * 列表
         */
        void showList(int flag, String msg, List<Object> data, int state);
    }
}
