/*
 * Base fragment that tracks whether it is really visible. It turns ViewPager hints, hide and show
 * calls, and pause and resume into one userVisible flag, and calls onVisible or onInvisible only
 * when that flag changes. viewCreated holds back hint changes until the view exists, and
 * onDestroyView resets both flags. The fragment also registers with EventBus when its view is
 * created and unregisters in onDestroy. It keeps the host activity from onAttach for
 * getHostActivity, and can size a status bar view the same way as the activity base.
 */
package com.torviza.carpooltravel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.torviza.carpooltravel.R;

public abstract class BaseFragment extends Fragment {

    protected String tag = getClass().getSimpleName();
    /**
     * Cached across view recreation: once inflated, the same root is returned again, and initView
     * still runs each time.
     */
    View rootView;
    protected Activity attachedActivity;

    private boolean viewCreated = false;//标记视图初始化
    protected boolean userVisible = false;//标记当前界面是否显示

    /**
     * 是否禁用懒加载
     */
    public boolean lazyDisabled = false;

    /**
     * 获取布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView(View rootView);

    /**
     * Repeated states are ignored, so for example onResume after setUserVisibleHint(true) does not
     * call onVisible twice.
     */
    private void dispatchUserVisible(boolean visible) {
        if (userVisible == visible) {
            return;
        }

        userVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void onVisible() {

    }

    public void onInvisible(){

    }

    protected void initStatusBarView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .barColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .statusBarView(view)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .statusBarView(view)
                    .init();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; otherwise attachedActivity stays null and
        // getHostActivity returns null.
        if (context instanceof Activity){
            this.attachedActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(),container,false);
        }
        initView(rootView);
        viewCreated = true;
        try {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }catch (org.greenrobot.eventbus.EventBusException e){
            // 注册失败时忽略
        }

        // Reports visible at once only when lazy loading is not disabled, the hint is true and the
        // fragment is not hidden; a pager page that is not current waits for
        // setUserVisibleHint(true).
        if (!lazyDisabled && getUserVisibleHint() && !isHidden()){
            dispatchUserVisible(true);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so getHostActivity returns null once the fragment is being
        // destroyed.
        this.attachedActivity = null;
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means the next onCreateView starts from invisible and can dispatch
        // onVisible again.
        viewCreated = false;
        userVisible = false;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            dispatchUserVisible(false);
        }else{
            dispatchUserVisible(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports invisible only for a fragment whose hint says visible, so a pager page
        // that was never shown stays silent.
        if (userVisible && getUserVisibleHint()){
            dispatchUserVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reports visible again for a fragment that is shown, is current in its pager, and
        // was marked invisible by onPause.
        if (!isHidden() && !userVisible && getUserVisibleHint()){
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public Activity getHostActivity(){
        return this.attachedActivity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are only stored by super; onCreateView reads
        // getUserVisibleHint later and dispatches then.
        if (viewCreated){
            if (isVisibleToUser && !userVisible){
                dispatchUserVisible(true);
            }else if (!isVisibleToUser && userVisible){
                dispatchUserVisible(false);
            }
        }
    }
}
