/*
 * Wires MainActivity's layout views into its fields and connects nine clickable views to
 * onViewClicked, in the way ButterKnife does. The constructor looks up each required view in the
 * source view, casting it where the field type needs it. It keeps its own reference to each
 * clickable view so that unbind can detach the listener later. unbind clears the target's fields
 * and every listener, and may run only once.
 */
package com.torviza.carpooltravel.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;
import com.torviza.carpooltravel.view.ImgScroll.CommonImgScroll;
import com.velvavo.lib.view.StokeTextView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private MainActivity target;

    /**
     * These clickable views are kept here only so that unbind can remove their listeners.
     */
    private View rlMessageView;
    private View rlPersonInfoView;
    private View carFindPersonView;
    private View personFindCarView;
    private View collectionManagerView;
    private View postManagerView;
    private View instructionsView;
    private View feedbackView;
    private View postView;
    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong type.
     * The description strings are used only in those error messages.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.viewGlobalStatusBar = Utils.findRequiredView(source, R.id.view_global_status_bar, "field 'viewGlobalStatusBar'");
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        rlMessageView = view;
        // The debounced listener forwards to onViewClicked. ButterKnife shares the debounce across
        // all its listeners, so a second tap on any bound button before the first is handled is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.tvGlobalTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvGlobalTitle'", StokeTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onViewClicked'");
        target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
        rlPersonInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGlobalTitle = Utils.findRequiredViewAsType(source, R.id.ll_global_title, "field 'llGlobalTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_car_find_person, "field 'tvCarFindPerson' and method 'onViewClicked'");
        target.tvCarFindPerson = Utils.castView(view, R.id.tv_car_find_person, "field 'tvCarFindPerson'", StokeTextView.class);
        carFindPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_find_car, "field 'tvPersonFindCar' and method 'onViewClicked'");
        target.tvPersonFindCar = Utils.castView(view, R.id.tv_person_find_car, "field 'tvPersonFindCar'", StokeTextView.class);
        personFindCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection_manager, "field 'tvCollectionManager' and method 'onViewClicked'");
        target.tvCollectionManager = Utils.castView(view, R.id.tv_collection_manager, "field 'tvCollectionManager'", StokeTextView.class);
        collectionManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post_manager, "field 'tvPostManager' and method 'onViewClicked'");
        target.tvPostManager = Utils.castView(view, R.id.tv_post_manager, "field 'tvPostManager'", StokeTextView.class);
        postManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_instructions, "field 'tvInstructions' and method 'onViewClicked'");
        target.tvInstructions = Utils.castView(view, R.id.tv_instructions, "field 'tvInstructions'", StokeTextView.class);
        instructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", StokeTextView.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", StokeTextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner scroller and indicator row have no click handler; MainActivity's showMessages
        // and drawIndicators use them.
        target.focusMapVp = Utils.findRequiredViewAsType(source, R.id.vp_focus_graph, "field 'focusMapVp'", CommonImgScroll.class);
        target.indicatorLt = Utils.findRequiredViewAsType(source, R.id.lt_indicator_layout, "field 'indicatorLt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of touching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer refers to the views.
        target.viewGlobalStatusBar = null;
        target.rlMessage = null;
        target.tvGlobalTitle = null;
        target.rlPersonInfo = null;
        target.llGlobalTitle = null;
        target.tvCarFindPerson = null;
        target.tvPersonFindCar = null;
        target.tvCollectionManager = null;
        target.tvPostManager = null;
        target.tvInstructions = null;
        target.tvFeedback = null;
        target.tvPost = null;
        target.focusMapVp = null;
        target.indicatorLt = null;

        // Listeners are removed through the views stored here, because the target's fields are
        // already null.
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlPersonInfoView.setOnClickListener(null);
        rlPersonInfoView = null;
        carFindPersonView.setOnClickListener(null);
        carFindPersonView = null;
        personFindCarView.setOnClickListener(null);
        personFindCarView = null;
        collectionManagerView.setOnClickListener(null);
        collectionManagerView = null;
        postManagerView.setOnClickListener(null);
        postManagerView = null;
        instructionsView.setOnClickListener(null);
        instructionsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        postView.setOnClickListener(null);
        postView = null;
    }
}
