/*
 * Camera error kinds, each carrying a fixed English message that getMessage returns; only the
 * missing-camera case is defined.
 */
package com.zhihu.matisse.picker;

/**
 * 相机错误类型，提供错误消息
 */
public enum CameraErrorType {
    TYPE_NO_CAMERA("No camera available");

    private final String message;

    CameraErrorType(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
