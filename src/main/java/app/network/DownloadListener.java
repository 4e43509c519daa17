package app.network;

// 下载监听
public interface DownloadListener {
    void onError();
    /**
     * percent is a whole percentage, truncated toward zero; path is the saved file's path.
     */
    void onProgress(int percent);
    void onSuccess(String path);
    void onStart();
}
