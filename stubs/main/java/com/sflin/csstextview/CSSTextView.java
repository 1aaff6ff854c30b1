// Stand-in for the styled text view library (com.sflin.csstextview), written from the app's callers.
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that styles every occurrence of a given piece of its current text. Styles add up:
 * spans already on the text are kept.
 */
public class CSSTextView extends AppCompatTextView {

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours every occurrence of text. */
    public void setTextArrColor(String text, int color) {
        SpannableString spannable = new SpannableString(getText());
        String content = spannable.toString();
        for (int i = content.indexOf(text); i >= 0 && !text.isEmpty(); i = content.indexOf(text, i + text.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    /** Gives every occurrence of text a Typeface style, e.g. Typeface.BOLD. */
    public void setTextArrStyle(String text, int style) {
        SpannableString spannable = new SpannableString(getText());
        String content = spannable.toString();
        for (int i = content.indexOf(text); i >= 0 && !text.isEmpty(); i = content.indexOf(text, i + text.length())) {
            spannable.setSpan(new StyleSpan(style), i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
