package com.torviza.carpooltravel.contract;

public interface CollectContract {

    /**
     * Implemented in DetailPresenter.getModel, where each call sends one request and reports
     * back to the view.
     */
    interface CollectAction {
        /**
         *  收藏
         * @param infoId 信息id
         */
        void collect(String infoId);

        /**
         * 取消收藏
         * @param infoId 信息id
         */
        void cancelCollect(String infoId);

        /**
         * 加载详情
         * @param type 加载类型
         * @param infoId 拼车信息id
         */
        void loadDetail(String type,String infoId);

        /**
         * 关闭拼车
         */
        void closeCarpool(String type,String infoId);
    }

    interface CollectView {
        void finishInfo(String type,String infoId);

        /**
         * DetailPresenter calls this with true only after a close request returns code "0".
         */
        void setFinished(boolean finished);

        void collectInfo(String infoId);

        void getDetail(String type,String infoId);

        /**
         * 显示结果
         */
        void showResult(int flag, String msg, Object data);

        /**
         * DetailPresenter sets 2 after a successful collect and 1 after a successful cancel.
         */
        void setState(int state);

        void cancelCollectInfo(String infoId);

        void showMessage(String msg);
    }

    interface DetailView {
        /**
         * 显示结果
         */
        void showResult(int flag, String msg, Object data);

        void showToast(String msg);

        void setFinished(boolean finished);

        void setState(int state);
    }
}
