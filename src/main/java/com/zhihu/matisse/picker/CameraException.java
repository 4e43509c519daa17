package com.zhihu.matisse.picker;

/**
 * 相机操作异常类
 * 当相机不可用时抛出此异常
 * 包含错误消息，便于错误处理和用户提示
 */
public class CameraException extends Exception {
    /**
     * 构造函数，创建相机异常实例
     *
     * @param type 错误类型，提供错误消息
     */
    public CameraException(CameraErrorType type){
        // getMessage and getErrorMessage both carry text taken from type.getMessage().
        super(type.getMessage());
        errorMessage = type.getMessage();
    }

    /**
     * 获取错误消息
     *
     * @return 错误消息字符串
     */
    public String getErrorMessage(){
        return errorMessage;
    }

    /** 错误消息 */
    String errorMessage;

}
