/*
 * Gives the velvavo views fixed names for the app's generated resource values, with one nested
 * class per resource kind. Each field is read from the same-named entry of R, so renaming or
 * removing that entry in R makes this file fail to compile.
 */
package app.resources;

import com.torviza.carpooltravel.R;

/**
 * velvavo控件使用的资源，对应R中同名资源
 */
public final class ResIds {
    public static final class Anim {
        /**
         * Animation resource id used by the loading dialog layout's image.
         */
        public static final int loading = R.anim.loading;
    }

    public static final class Color {
        public static final int color_10b9c9 = R.color.color_10b9c9;
        public static final int color_606266 = R.color.color_606266;
    }

    /**
     * View ids that the dialogs' code finds inside the layouts listed in Layout.
     */
    public static final class Id {
        public static final int iv_loading = R.id.iv_loading;
        public static final int loading_content = R.id.loading_content;
        public static final int tv_dialog_global_content = R.id.tv_dialog_global_content;
        public static final int tv_dialog_global_title = R.id.tv_dialog_global_title;
        public static final int tv_global_double_agree = R.id.tv_global_double_agree;
        public static final int tv_global_double_disagree = R.id.tv_global_double_disagree;
        public static final int tv_global_single_ok = R.id.tv_global_single_ok;
    }

    /**
     * Dialog layouts: one button, two buttons, and a loading view.
     */
    public static final class Layout {
        public static final int dialog_common_single = R.layout.dialog_common_single;
        public static final int dialog_global_double_operation = R.layout.dialog_global_double_operation;
        public static final int dialog_loading = R.layout.dialog_loading;
    }

    public static final class Style {
        public static final int dialog = R.style.dialog;
    }

    /**
     * Each int[] is the attribute set passed to obtainStyledAttributes. Each int field is an index
     * into that array for reading one attribute from the returned TypedArray.
     */
    public static final class Styleable {
        /**
         * This is the same array object as R's, not a copy, because array fields share the
         * reference.
         */
        public static final int[] FlowLayout = R.styleable.FlowLayout;
        public static final int FlowLayout_fl_MaxHeightDimen = R.styleable.FlowLayout_fl_MaxHeightDimen;
        /**
         * The ShapeImageView attributes are a border colour and size, one radius for all corners,
         * and one radius for each corner.
         */
        public static final int[] ShapeImageView = R.styleable.ShapeImageView;
        public static final int ShapeImageView_siv_border_color = R.styleable.ShapeImageView_siv_border_color;
        public static final int ShapeImageView_siv_border_size = R.styleable.ShapeImageView_siv_border_size;
        public static final int ShapeImageView_siv_round_radius = R.styleable.ShapeImageView_siv_round_radius;
        public static final int ShapeImageView_siv_round_radius_leftBottom = R.styleable.ShapeImageView_siv_round_radius_leftBottom;
        public static final int ShapeImageView_siv_round_radius_leftTop = R.styleable.ShapeImageView_siv_round_radius_leftTop;
        public static final int ShapeImageView_siv_round_radius_rightBottom = R.styleable.ShapeImageView_siv_round_radius_rightBottom;
        public static final int ShapeImageView_siv_round_radius_rightTop = R.styleable.ShapeImageView_siv_round_radius_rightTop;
        public static final int[] StokeTextView = R.styleable.StokeTextView;
        public static final int StokeTextView_stokeWidth = R.styleable.StokeTextView_stokeWidth;
    }
}
