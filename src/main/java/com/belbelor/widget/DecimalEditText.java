/*
 * A number field that limits how many digits follow the decimal point and tidies a lone point or a
 * leading zero as the text changes. The limit comes from a layout attribute (2 if the attribute is
 * absent, 1 with no attributes) or from setDecimalLength.
 */
package com.belbelor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DecimalEditText extends AppCompatEditText implements TextWatcher  {

    private Context mContext;

    private int DECIMAL_DIGITS = 1; //后几位小数

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.setBackgroundResource(0);

        if(attrs != null ){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);
            DECIMAL_DIGITS = a.getInteger(R.styleable.DecimalEditText_quick_decimalLength,2);
            a.recycle();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Extra decimals are cut: with limit 2, "3.456" has 3 digits after the point and becomes
        // "3.45"; setText re-enters this method with the shorter text.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                setText(s);
                setSelection(s.length());
            }
        }
        // 判断输入是否只有"."
        if (".".equals(s.toString().trim().substring(0))) {
            s = "0" + s;
            setText(s);
            setSelection(2);
        }

        // A leading zero not followed by a point is kept alone, so typing "05" leaves "0".
        if (s.toString().startsWith("0")
              && s.toString().trim().length() > 1) {
            if (!".".equals(s.toString().substring(1, 2))) {
                setText(s.subSequence(0, 1));
                setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setDecimalLength(int length) {
        DECIMAL_DIGITS = length;
    }
}
