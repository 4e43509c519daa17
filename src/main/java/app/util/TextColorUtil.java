/*
 * Wraps text in a new SpannableString and colours one range of it, leaving the input untouched.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字部分着色
 */
public class TextColorUtil {

    /** 将[start, end)区间的文字设为color */
    public static SpannableString setSpanColor(CharSequence text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge uncoloured; a start or end
        // outside the text makes setSpan throw.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
