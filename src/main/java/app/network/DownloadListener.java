package app.network;

// 下载监听
public interface DownloadListener {
    void onError();
    /**
     * n is a whole percentage, truncated toward zero; s is the saved file's path.
     */
    void onProgress(int n);
    void onSuccess(String s);
    void onStart();
}
