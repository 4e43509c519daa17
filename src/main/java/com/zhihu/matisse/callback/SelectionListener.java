package com.zhihu.matisse.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 媒体选择完成回调接口
 * <p>
 * 用于接收用户选择的媒体文件信息，包括文件URI和对应的文件路径。
 */
public interface SelectionListener {

    /**
     * 媒体选择完成回调方法
     *
     * @param uriList 用户选择的媒体文件URI列表，非空
     * @param pathList 对应的文件路径列表，非空
     */
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
