/*
 * Groups the callback and loader interfaces used for paged loading; no interface here returns data
 * directly.
 */
package com.torviza.carpooltravel.page.contract;

import java.util.List;

public interface PageContract {

    /**
     * Has the same parameter shape as PageCallback.onPage, delivering one status, message, data
     * list and load type per result.
     */
    interface ResultCallback{
        /**
         * 结果返回
         * @param status 结果状态码
         * @param msg 结果描述
         * @param data 返回数据
         * @param loadType 加载类型
         */
        void onResult(int status,String msg,List<Object> data,int loadType);
    }

    /**
     * PagePresenter sends both successes and failures through onPage and never calls onError.
     */
    interface PageCallback{

        /**
         * 页面结果
         * @param status 状态码
         * @param msg 结果消息
         * @param data 数据
         * @param loadType 加载类型 1-刷新，2-加载更多
         */
        void onPage(int status,String msg,List<Object> data,int loadType);

        /**
         * 请求异常
         * @param loadType 加载类型 1-刷新，2-加载更多
         */
        void onError(int loadType);
    }

    /**
     * Results arrive asynchronously through a callback, which is why loadPage returns nothing.
     */
    interface PageLoader{
        /**
         * 页面加载
         * @param page 当前页码
         */
        void loadPage(int page);
    }
}
