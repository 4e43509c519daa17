/*
 * Builds a two-button confirm dialog. The nested builder collects title, content and the agree and
 * disagree texts, each with an optional size, colour and style; create() inflates the layout,
 * applies those values and routes the back key and both buttons to a DialogCallback. The dialog
 * constructor is private, so the builder is the only source of instances: it makes one in its own
 * constructor and hands the same object back from create(), so the setters count only when called
 * before create(). Neither button dismisses the dialog; the callback chooses what happens.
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
import androidx.core.content.ContextCompat;

import app.resources.ResIds;
import com.velvavo.lib.view.dialog.listener.DialogCallback;

/**
 * 弹框 工厂
 */

public class DoubleOperationDialog extends Dialog {

    /**
     * Private, so only the builder can create and configure an instance.
     */
    private DoubleOperationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unset texts, sizes of 0 or less and title or content colours of 0 leave the layout's values,
     * and unset styles become NORMAL. The agree and disagree colours follow a different rule: they
     * are colour resource ids, start out as two preset resources, and are resolved in create().
     */
    public static final class DoubleOperationBuilder {
        private Context context;
        private DoubleOperationDialog dialog;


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
        private String agreeText;

        /** 同意字体颜色 */
        private int agreeColor = ResIds.Color.color_10b9c9;

        /** 同意字体大小 */
        private int agreeSize;

        /** 同意字体样式 */
        private int agreeStyle;

        /**取消*/
        private String disagreeText;

        /** 取消字体颜色 */
        private int disagreeColor = ResIds.Color.color_606266;

        /** 取消字体大小 */
        private int disagreeSize;

        /** 取消字体样式 */
        private int disagreeStyle;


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
        private DialogCallback listener;


        private TextView titleView;
        private TextView contentView;
        private TextView agreeView;
        private TextView disagreeView;


        public DoubleOperationBuilder(Context context) {
            this(context, 0);
        }


        /**
         * A themeResId of 0 makes Dialog use the default dialog theme of the context.
         */
        public DoubleOperationBuilder(Context context, int themeResId) {
            this.context = context;
            this.dialog = new DoubleOperationDialog(context, themeResId);
        }


        public DoubleOperationDialog create() {

            // Inflated without a parent, so the root's own layout params are dropped and the
            // MATCH_PARENT params given to addContentView apply instead.
            View view = LayoutInflater.from(context).inflate(ResIds.Layout.dialog_global_double_operation, null);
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
            agreeView = view.findViewById(ResIds.Id.tv_global_double_agree);
            disagreeView = view.findViewById(ResIds.Id.tv_global_double_disagree);
            // An empty title hides the title view entirely, while empty content keeps the layout's
            // text.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);

            }
            // Empty agree or disagree text keeps the button labels from the layout.
            if (!TextUtils.isEmpty(agreeText)) {
                agreeView.setText(agreeText);
            }
            if (!TextUtils.isEmpty(disagreeText)) {
                disagreeView.setText(disagreeText);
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
            if (agreeSize > 0) {
                agreeView.setTextSize(agreeSize);
            }
            if (disagreeSize > 0) {
                disagreeView.setTextSize(disagreeSize);
            }
            // Only non-zero values are applied, and they go to setTextColor unchanged as colour
            // ints.
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            if (contentColor != 0) {
                contentView.setTextColor(contentColor);
            }

            // agreeColor is treated as a colour resource id and looked up through
            // ContextCompat.getColor with the builder's context; a value of 0 or less skips the
            // lookup and keeps the layout's colour.
            if (agreeColor > 0) {
                agreeView.setTextColor(ContextCompat.getColor(context,agreeColor));
            }

            // Same rule as the agree colour: disagreeColor is resolved as a resource id, not used
            // as a colour int.
            if (disagreeColor > 0) {
                disagreeView.setTextColor(ContextCompat.getColor(context, disagreeColor));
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
            if (agreeStyle > 0) {
                agreeView.setTypeface(Typeface.defaultFromStyle(agreeStyle));
            } else {
                agreeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (disagreeStyle > 0) {
                disagreeView.setTypeface(Typeface.defaultFromStyle(disagreeStyle));
            } else {
                disagreeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Dialog.setCanceledOnTouchOutside(true) also turns cancelable on, so calling
            // setCancelable afterwards lets the cancelable flag win: with cancelable false an
            // outside tap does not dismiss. Both flags default to false.
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            dialog.setCancelable(cancelable);
            // The press of the back key, not its release, notifies the listener. Returning false keeps
            // the default handling, so whether back also dismisses depends on setCancelable.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getRepeatCount() == 0 && listener != null) {
                        listener.onBack(dialog);
                    }
                    return false;
                }
            });

            // The listener field is read at click time, so setListener still takes effect after
            // create(); with no listener the buttons do nothing.
            agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAgree(dialog);
                    }
                }
            });
            // Only reports onDisagree; the dialog stays open unless the callback dismisses it.
            disagreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDisagree(dialog);
                    }
                }
            });

            return dialog;
        }


        public DoubleOperationBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DoubleOperationBuilder setCanceledOnTouchOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public DoubleOperationBuilder setDisagreeText(String disagreeText) {
            this.disagreeText = disagreeText;
            return this;
        }

        /**
         * Takes a colour resource id, which create() resolves through the context; a plain colour
         * int would be looked up as an id.
         */
        public DoubleOperationBuilder setDisagreeColor(int disagreeColor) {
            this.disagreeColor = disagreeColor;
            return this;
        }

        public DoubleOperationBuilder setDisagreeSize(int disagreeSize) {
            this.disagreeSize = disagreeSize;
            return this;
        }

        public DoubleOperationBuilder setDisagreeStyle(int disagreeStyle) {
            this.disagreeStyle = disagreeStyle;
            return this;
        }

        public DoubleOperationBuilder setAgreeText(String agreeText) {
            this.agreeText = agreeText;
            return this;
        }

        /**
         * Takes a colour resource id, which create() resolves through the context; 0 or less keeps
         * the layout's colour.
         */
        public DoubleOperationBuilder setAgreeColor(int agreeColor) {
            this.agreeColor = agreeColor;
            return this;
        }

        public DoubleOperationBuilder setAgreeSize(int agreeSize) {
            this.agreeSize = agreeSize;
            return this;
        }

        public DoubleOperationBuilder setAgreeStyle(int agreeStyle) {
            this.agreeStyle = agreeStyle;
            return this;
        }


        /**
         * Gravity flags for the content text only; the title and buttons keep their layout
         * gravity.
         */
        public DoubleOperationBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DoubleOperationBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DoubleOperationBuilder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public DoubleOperationBuilder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public DoubleOperationBuilder setContentStyle(int contentStyle) {
            this.contentStyle = contentStyle;
            return this;
        }

        /**
         * Receives onAgree, onDisagree and onBack; none of these calls closes the dialog by
         * itself.
         */
        public DoubleOperationBuilder setListener(DialogCallback listener) {
            this.listener = listener;
            return this;
        }

        public DoubleOperationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DoubleOperationBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public DoubleOperationBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public DoubleOperationBuilder setTitleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

    }
}
