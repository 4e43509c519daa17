/*
 * A picker filter aimed only at GIF items. It asks the inherited needFiltering first, then reads
 * the image's pixel bounds, and accepts the item when both sides meet the minimums and its byte
 * size is within the maximum. Otherwise it returns a cause carrying a localized message built from
 * the minimum width and the maximum size in megabytes.
 */
package com.zhihu.matisse.picker;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * GIF文件尺寸过滤器
 * 专门用于过滤GIF格式的媒体文件
 * 当GIF文件的宽度或高度低于设定的阈值，或文件大小超过设定的阈值时，返回错误提示
 */
class GifSizeFilter extends Filter {

    /** GIF文件需达到的像素宽度和高度 */
    private int minWidth;
    /**
     * Both this and minWidth must be met; missing either one rejects the item.
     */
    private int minHeight;

    /** GIF文件的最大存储空间大小（字节） */
    private int maxSize;

    /**
     * 构造方法
     *
     * @param minWidth GIF文件需达到的像素宽度
     * @param minHeight GIF文件需达到的像素高度
     * @param maxSize GIF文件的最大存储空间（字节）
     */
    GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    /**
     * 获取当前过滤器支持的文件类型
     * 只针对GIF格式文件进行过滤
     *
     * @return 包含GIF类型的集合
     */
    @Override
    public Set<MimeType> constraintTypes() {
        // Double-brace initialisation creates an anonymous HashSet subclass on each call, holding
        // only GIF.
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    /**
     * 对媒体文件进行过滤验证
     * 检查GIF文件是否满足尺寸和大小要求
     *
     * @param context Android上下文，用于获取资源和文件内容解析
     * @param item 待验证的媒体文件项
     * @return 返回验证错误信息，如果文件无需过滤或满足所有条件则返回null
     */
    @Override
    public IncapableCause filter(Context context, Item item) {
        // 只对需要过滤的文件进行检查
        if (!needFiltering(context, item))
            return null;

        // 获取GIF文件的像素尺寸
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // 检查像素尺寸和文件大小是否满足要求
        if (size.x >= minWidth && size.y >= minHeight && item.size <= maxSize) {
            // All three limits are inclusive. With 320, 320 and 5242880, a 320x320 GIF of exactly
            // 5242880 bytes passes, while one that is 319 pixels wide, or one byte larger, is
            // rejected.
            return null;
        }
        // 不满足条件时返回错误信息
        return new IncapableCause(1,
                context.getString(R.string.error_gif, minWidth,
                        String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
    }
}
