package com.zhihu.matisse.picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Activity/Fragment 宿主封装类
 * 用于统一管理 Activity 和 Fragment 的引用
 */
public class ActivityHost {
    /** Activity 宿主引用 */
    private Activity activity;
    /** Fragment 宿主引用 */
    private Fragment fragment;

    /**
     * Activity 构造方法
     * 仅保存 Activity 引用
     *
     * @param activity Activity 实例
     */
    private ActivityHost(Activity activity) {
        // fragment stays null, so CameraLauncher.startCapture starts through this activity.
        this.activity = activity;
    }

    /**
     * Fragment 构造方法
     * 同时保存 Fragment 和其所属的 Activity 引用
     *
     * @param fragment Fragment 实例
     */
    private ActivityHost(Fragment fragment) {
        this.fragment = fragment;
        // The activity is read only once, here. A fragment not yet attached yields null, and later
        // attachment does not update this field.
        this.activity = fragment.getActivity();
    }

    /**
     * 从 Activity 创建宿主对象
     *
     * @param activity Activity 实例
     * @return ActivityHost 宿主封装对象
     */
    public static ActivityHost fromActivity(Activity activity) {
        return new ActivityHost(activity);
    }

    /**
     * 从 Fragment 创建宿主对象
     *
     * @param fragment Fragment 实例
     * @return ActivityHost 宿主封装对象
     */
    public static ActivityHost fromFragment(Fragment fragment) {
        return new ActivityHost(fragment);
    }

    /**
     * 获取存储的 Activity 实例
     * 如果是从 Fragment 创建的，返回 Fragment 所属的 Activity
     *
     * @return Activity 实例，可能为 null
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * 获取存储的 Fragment 实例
     * 如果是从 Activity 创建的，返回 null
     *
     * @return Fragment 实例，可能为 null
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * 设置 Activity 引用
     *
     * @param activity 要设置的 Activity 实例
     */
    public void setActivity(Activity activity) {
        // Each setter changes one reference without touching the other. A non-null fragment makes
        // startCapture go through the fragment, whatever activity holds.
        this.activity = activity;
    }

    /**
     * 设置 Fragment 引用
     *
     * @param fragment 要设置的 Fragment 实例
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


}
