/*
 * Builds a full-screen consent dialog from one inflated layout that holds two panels: a privacy
 * panel with title, content, two policy links and agree/disagree buttons, and a confirmation panel
 * shown after a first refusal. The nested Builder gathers text, size, color and style settings
 * through chained setters. build() then inflates the layout, applies only the settings that were
 * given, wires each click to the PrivacyClickListener, and returns the dialog the constructor
 * created. A first refusal only swaps to the confirmation panel, whose buttons either report the
 * final refusal or swap back. Nothing here dismisses the dialog, so the listener decides what
 * happens to the dialog it receives.
 */
package com.torviza.carpooltravel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.resources.AppContext;
import app.util.TextColorUtil;

import com.torviza.carpooltravel.R;
import com.velvavo.lib.view.dialog.listener.PrivacyClickListener;

public class PrivacyDialog extends Dialog {
    /**
     * Private so that instances come only from Builder, which creates exactly one in its
     * constructor.
     */
    private PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setting keeps its zero or null default unless a setter runs, and build() reads zero,
     * null or empty as "keep what the layout defines". Settings are read once inside build(), so
     * setters called afterwards have no effect, except setListener, whose field is read only when
     * a click happens.
     */
    public static final class Builder {
        private Context context;
        private int gravity;
        private String title;
        private int titleSize;
        private int titleColor;
        private int titleStyle;
        private String content;
        private int contentSize;
        private int contentColor;
        private int contentStyle;
        private String disagreeText;
        private int disagreeSize;
        /**
         * Unlike titleColor and contentColor, the two button colors hold color resource ids that
         * build() resolves through ContextCompat. With these defaults the buttons are recolored
         * unless a caller passes 0 or a negative value.
         */
        private int disagreeColor = R.color.color_03102a;
        private int disagreeStyle;
        private String agreeText;
        private int agreeSize;
        private int agreeColor = R.color.color_0089ff;
        private int agreeStyle;
        private PrivacyClickListener listener;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private PrivacyDialog dialog;

        private LinearLayout privacyLayout;
        private TextView titleView;
        private TextView contentView;
        private TextView userServiceView;
        private TextView privacyPolicyView;
        private TextView disagreeView;
        private LinearLayout doubleButtonLayout;
        private TextView agreeView;

        private TextView agreeButtonView;

        private LinearLayout ensureLayout;
        private TextView ensureTitleView;
        private TextView ensureContentView;
        private TextView ensureDisagreeView;
        private TextView ensureAgreeView;

        /**
         * Shared by the user-service and privacy-policy links, so an accepted tap on either one
         * blocks both for three seconds.
         */
        private Long lastClickTime = 0L;

        /**
         * The theme id goes straight to Dialog; the one-argument constructor passes 0, which lets
         * Dialog use the context's default dialog theme.
         */
        public Builder(@NonNull Context context, int theme) {
            this.context = context;
            this.dialog = new PrivacyDialog(context, theme);
        }

        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        /**
         * Values above zero go to Typeface.defaultFromStyle, for example Typeface.BOLD; zero or
         * less gives NORMAL.
         */
        public Builder setTitleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

        /**
         * Each run inflates a fresh layout and adds it to the builder's single dialog, then
         * rebinds all view fields to that new layout.
         */
        public PrivacyDialog build() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_privacy_policy, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent, full-screen window leaves the inflated layout alone in control of
                // what is drawn and where.
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            privacyLayout = view.findViewById(R.id.ll_privacy);
            titleView = view.findViewById(R.id.tv_dialog_global_title);
            contentView = view.findViewById(R.id.tv_dialog_global_content);
            userServiceView = view.findViewById(R.id.tv_user_service);
            privacyPolicyView = view.findViewById(R.id.tv_privacy_policy);
            agreeButtonView = view.findViewById(R.id.tv_agree);
            doubleButtonLayout = view.findViewById(R.id.ll_dialog_global_double_btn);
            disagreeView = view.findViewById(R.id.tv_global_double_disagree);
            agreeView = view.findViewById(R.id.tv_global_double_agree);

            ensureLayout = view.findViewById(R.id.ll_ensure);
            ensureTitleView = view.findViewById(R.id.tv_ensure_title);
            ensureContentView = view.findViewById(R.id.tv_ensure_content);
            ensureDisagreeView = view.findViewById(R.id.tv_ensure_disagree);
            ensureAgreeView = view.findViewById(R.id.tv_ensure_agree);

            // Recolors only the first character (span 0 to 1) of the policy link's layout text,
            // with the color looked up through AppContext rather than the builder's context.
            privacyPolicyView.setText(TextColorUtil.setSpanColor(privacyPolicyView.getText(), 0, 1, ContextCompat.getColor(AppContext.getContext(), R.color.color_03102a_60)));
            // Null or empty text leaves the layout's own text in place.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }

            if (!TextUtils.isEmpty(disagreeText)) {
                disagreeView.setText(disagreeText);
            }

            if (!TextUtils.isEmpty(agreeText)) {
                agreeView.setText(agreeText);
            }

            // setTextSize(float) reads these as scaled pixels; 0 keeps the layout size.
            if (titleSize > 0) {
                titleView.setTextSize(titleSize);
            }
            if (contentSize > 0) {
                contentView.setTextSize(contentSize);
            }

            if (disagreeSize > 0) {
                disagreeView.setTextSize(disagreeSize);
            }

            if (agreeSize > 0) {
                agreeView.setTextSize(agreeSize);
            }

            // Title and content colors are applied as raw color ints, so 0, which is fully
            // transparent, serves as "unset" and cannot be chosen.
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }

            if (contentColor != 0) {
                contentView.setTextColor(contentColor);
            }

            // Button colors are resource ids resolved against the builder's context before use.
            if (disagreeColor > 0) {
                disagreeView.setTextColor(ContextCompat.getColor(context, disagreeColor));
            }

            if (agreeColor > 0) {
                agreeView.setTextColor(ContextCompat.getColor(context, agreeColor));
            }


            // Every style is set explicitly, so when no style was given, any style from the layout
            // XML is replaced by NORMAL.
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

            if (disagreeStyle > 0) {
                disagreeView.setTypeface(Typeface.defaultFromStyle(disagreeStyle));
            } else {
                disagreeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if (agreeStyle > 0) {
                agreeView.setTypeface(Typeface.defaultFromStyle(agreeStyle));
            } else {
                agreeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }


            // The single agree button always gets the normal style; agreeStyle applies only to the
            // two-button row.
            agreeButtonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // A positive gravity, for example Gravity.START, replaces the default horizontal
            // centering of the content text.
            if (gravity > 0) {
                contentView.setGravity(gravity);
            } else {
                contentView.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            // Start on the privacy panel; the null checks let a layout that lacks either panel
            // still build.
            if (privacyLayout != null) {
                privacyLayout.setVisibility(View.VISIBLE);
            }
            if (ensureLayout != null) {
                ensureLayout.setVisibility(View.GONE);
            }
            // Chooses between the single agree button and the two-button row; exactly one of them
            // is visible after this.
            if (TextUtils.equals("", "yingyongbao")) {
                agreeButtonView.setVisibility(View.VISIBLE);
                doubleButtonLayout.setVisibility(View.GONE);
            } else {
                doubleButtonLayout.setVisibility(View.VISIBLE);
                agreeButtonView.setVisibility(View.GONE);
            }

            // Both flags default to false. Even then the Back key still reaches onBack through the
            // key listener below, because that listener runs before Dialog's own handling.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            userServiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Math.abs keeps the guard working if the clock moves backwards. The time is
                    // stamped only after an accepted tap, so with taps at 0, 2500 and 3100 ms, the
                    // first and third pass and the second is ignored.
                    if (Math.abs(System.currentTimeMillis() - lastClickTime) > 3000) {
                        listener.onUserService(dialog);
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            });

            privacyPolicyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Math.abs(System.currentTimeMillis() - lastClickTime) > 3000) {
                        listener.onPrivacyPolicy(dialog);
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            });

            // Both agree controls make the same onAgree call, with no time guard.
            agreeButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAgree(dialog);
                }
            });

            // A first refusal only swaps panels; the listener hears nothing until the confirmation
            // panel's disagree is tapped.
            disagreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (privacyLayout != null) {
                        privacyLayout.setVisibility(View.GONE);
                    }
                    if (ensureLayout != null) {
                        ensureLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAgree(dialog);
                }
            });

            // The final refusal, and the only path that calls onDisagree.
            ensureDisagreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDisagree(dialog);
                }
            });

            // Going back from the confirmation restores the privacy panel without notifying the
            // listener.
            ensureAgreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (privacyLayout != null) {
                        privacyLayout.setVisibility(View.VISIBLE);
                    }
                    if (ensureLayout != null) {
                        ensureLayout.setVisibility(View.GONE);
                    }
                }
            });

            dialog.setOnKeyListener(new OnKeyListener() {
                // 用于监听Dialog的所有按键事件
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Only the first ACTION_DOWN of a press counts, so the repeated key-downs of a
                    // held Back key and its ACTION_UP do not call onBack again.
                    if (keyCode == KeyEvent.KEYCODE_BACK // 按下"Back"键
                            && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        listener.onBack(dialog);
                    }
                    // Returning false leaves the key unconsumed, so Dialog's own Back handling
                    // still runs and cancels the dialog when it is cancelable.
                    return false;
                }
            });
            return dialog;
        }

        public Builder setAgreeText(String agreeText) {
            this.agreeText = agreeText;
            return this;
        }

        /**
         * Takes a color resource id, not a color int.
         */
        public Builder setAgreeColor(int agreeColor) {
            this.agreeColor = agreeColor;
            return this;
        }

        public Builder setAgreeSize(int agreeSize) {
            this.agreeSize = agreeSize;
            return this;
        }

        public Builder setAgreeStyle(int agreeStyle) {
            this.agreeStyle = agreeStyle;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Applies only to the content text.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Takes a color int, not a resource id; 0 means unset.
         */
        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setContentStyle(int contentStyle) {
            this.contentStyle = contentStyle;
            return this;
        }

        public Builder setDisagreeText(String disagreeText) {
            this.disagreeText = disagreeText;
            return this;
        }

        /**
         * Takes a color resource id, not a color int.
         */
        public Builder setDisagreeColor(int disagreeColor) {
            this.disagreeColor = disagreeColor;
            return this;
        }

        public Builder setDisagreeSize(int disagreeSize) {
            this.disagreeSize = disagreeSize;
            return this;
        }

        public Builder setDisagreeStyle(int disagreeStyle) {
            this.disagreeStyle = disagreeStyle;
            return this;
        }

        public Builder setListener(PrivacyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Takes a color int, not a resource id; 0 means unset.
         */
        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }
    }
}
