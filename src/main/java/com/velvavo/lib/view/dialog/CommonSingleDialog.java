/*
 * Builds a one-button message dialog. The nested builder collects title, content and button text
 * plus an optional size, colour and style for each; create() inflates the layout, applies those
 * values and wires the back key and the button to a SingleOperationListener. The builder makes the
 * dialog in its constructor and returns that same object from create(), so the setters count only
 * when called before create(). The button click does not dismiss the dialog; the listener decides
 * whether to close it.
 */
package com.velvavo.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ResIds;
import com.velvavo.lib.view.dialog.listener.SingleOperationListener;

/**
 * 弹框 工厂
 */

public class CommonSingleDialog extends Dialog {

    public CommonSingleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unset text, sizes of 0 or less and colours of 0 leave the layout's own values in place;
     * unset styles become Typeface.NORMAL.
     */
    public static final class CommonSingleBuilder {
        private Context context;
        private CommonSingleDialog dialog;


        private String content;

        /** 内容字体颜色 */
        private int contentColor;

        /** 内容字体大小 */
        private int contentSize;

        /** 内容字体样式 */
        private int contentStyle;

        /**标题，可以不传*/
        private String title;

        /** 标题字体颜色 */
        private int titleColor;

        /** 标题字体大小 */
        private int titleSize;

        /** 标题字体样式 */
        private int titleStyle;

        /**同意*/
        private String okText;

        /** 同意字体颜色 */
        private int okColor ;

        /** 同意字体大小 */
        private int okSize;

        /** 同意字体样式 */
        private int okStyle;


        /**
         * Passed to the content view even when unset; TextView fills in a missing horizontal or
         * vertical part with start or top, so 0 ends up as top-start.
         */
        private int gravity = 0;
        /**
         * 点击外面是否能退出
         */
        private boolean cancelableOutside;
        /**
         * 是否能退出
         */
        private boolean cancelable;

        /**
         * 按钮监听
         */
        private SingleOperationListener listener;


        private TextView titleView;
        private TextView contentView;
        private TextView okView;


        public CommonSingleBuilder(Context context) {
            this(context, 0);
        }


        /**
         * A themeResId of 0 makes Dialog use the default dialog theme of the context.
         */
        public CommonSingleBuilder(Context context, int themeResId) {
            this.context = context;
            this.dialog = new CommonSingleDialog(context, themeResId);
        }


        public CommonSingleDialog create() {

            // Inflated without a parent, so the root's own layout params are dropped and the
            // MATCH_PARENT params given to addContentView apply instead.
            View view = LayoutInflater.from(context).inflate(ResIds.Layout.dialog_common_single, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background hides the default window frame, and the full-size
                // window lets the inflated layout take the window's whole area.
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleView = view.findViewById(ResIds.Id.tv_dialog_global_title);
            contentView = view.findViewById(ResIds.Id.tv_dialog_global_content);
            okView = view.findViewById(ResIds.Id.tv_global_single_ok);
            // An empty title hides the title view entirely, while empty content or button text
            // leaves whatever text the layout holds.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);

            }
            if (!TextUtils.isEmpty(okText)) {
                okView.setText(okText);
            }
            contentView.setGravity(gravity);
            // The one-argument setTextSize works in scaled pixels (sp); a size of 0 or less keeps
            // the layout's size.
            if (titleSize > 0) {
                titleView.setTextSize(titleSize);
            }
            if (contentSize > 0) {
                contentView.setTextSize(contentSize);
            }
            if (okSize > 0) {
                okView.setTextSize(okSize);
            }
            // A colour of 0 keeps the layout's colour; any other value is applied unchanged as a
            // colour int, so fully transparent black cannot be chosen here.
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            if (contentColor != 0) {
                contentView.setTextColor(contentColor);
            }

            if (okColor != 0) {
                okView.setTextColor(okColor);
            }

            // Style values are Typeface constants such as BOLD or ITALIC; anything 0 or less sets
            // NORMAL, so the typeface from the layout is always replaced.
            if (titleStyle > 0) {
                titleView.setTypeface(Typeface.defaultFromStyle(titleStyle));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (contentStyle > 0) {
                contentView.setTypeface(Typeface.defaultFromStyle(contentStyle));
            } else {
                contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (okStyle > 0) {
                okView.setTypeface(Typeface.defaultFromStyle(okStyle));
            } else {
                okView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so calling
            // setCancelable afterwards lets the cancelable flag win: with cancelable false an
            // outside tap does not dismiss. Both flags default to false.
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            dialog.setCancelable(cancelable);
            // The press of the back key, not its release, calls onBack. Returning false keeps default
            // handling, so dismissal on back still follows setCancelable.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getRepeatCount() == 0 && listener != null) {
                        listener.onBack(dialog);
                    }
                    return false;
                }
            });

            // The listener field is read when the click happens, so setListener still takes effect
            // after create(); with no listener the button does nothing.
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOk(dialog);
                    }
                }
            });

            return dialog;
        }


        public CommonSingleBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonSingleBuilder setCanceledOnTouchOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public CommonSingleBuilder setOkText(String okText) {
            this.okText = okText;
            return this;
        }


        /**
         * Takes a colour int, not a resource id; create() skips 0.
         */
        public CommonSingleBuilder setOkColor(int okColor) {
            this.okColor = okColor;
            return this;
        }

        public CommonSingleBuilder setOkSize(int okSize) {
            this.okSize = okSize;
            return this;
        }

        public CommonSingleBuilder setOkStyle(int okStyle) {
            this.okStyle = okStyle;
            return this;
        }


        /**
         * Gravity flags for the content text only; the title and button keep their layout gravity.
         */
        public CommonSingleBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CommonSingleBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public CommonSingleBuilder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public CommonSingleBuilder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public CommonSingleBuilder setContentStyle(int contentStyle) {
            this.contentStyle = contentStyle;
            return this;
        }

        /**
         * Receives onOk for the button and onBack for the back key; neither call closes the dialog
         * by itself.
         */
        public CommonSingleBuilder setListener(SingleOperationListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonSingleBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonSingleBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public CommonSingleBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public CommonSingleBuilder setTitleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

    }
}
