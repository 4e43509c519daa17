/*
 * An EditText that draws each character of a short code in its own box instead of the normal text.
 * A length filter caps the input. onDraw splits the width into equal boxes and outlines the next
 * empty one in a highlight colour. A TextWatcher calls the listener whenever the text reaches full
 * length.
 */
package com.torviza.carpooltravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torviza.carpooltravel.R;

/**
 * 验证码输入框：6个方框各显示1位，输满时通知监听
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * Both the input limit and the number of boxes drawn, so changing it changes both.
     */
    private static final int MAX_LENGTH = 6;

    private OnTextFinishListener onTextFinishListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No background and no cursor, because onDraw supplies the whole look.
        setBackground(null);
        setCursorVisible(false);
        paint.setTextAlign(Paint.Align.CENTER);
        // setFilters replaces any filters set from XML, such as maxLength, with this single limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit that leaves exactly 6 chars, so replacing a char at
                // full length fires it again. The listener gets the live Editable, so editing it
                // there comes back through this watcher.
                if (s.length() == MAX_LENGTH && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s, s.length());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画原文字，每位画在自己的方框中，下一位的方框高亮
        float box = getWidth() / (float) MAX_LENGTH, gap = box / 8, h = getHeight();
        CharSequence text = getText();
        // Takes the view's own text size, so XML textSize still sets the size of the digits.
        paint.setTextSize(getTextSize());
        for (int i = 0; i < MAX_LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            // The box whose index equals the text length is the next slot to fill and is
            // highlighted; with 6 chars no box is highlighted.
            paint.setColor(getResources().getColor(i == text.length() ? R.color.color_0089ff : R.color.color_c0c4cc));
            // Each box is inset by gap, an eighth of its width, on both sides, and by 1 px top and
            // bottom. A width of 600 gives boxes of 100 px, so box 0 spans x 12.5 to 87.5.
            canvas.drawRect(i * box + gap, 1, (i + 1) * box - gap, h - 1, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // Centres char i in box i. Ascent is negative, so subtracting half of ascent plus
                // descent puts the glyphs' middle at h/2.
                canvas.drawText(text, i, i + 1, i * box + box / 2, h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the notifications.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence s, int length);
    }
}
