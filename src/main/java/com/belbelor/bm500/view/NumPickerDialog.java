/*
 * A full-screen dialog that lets the user pick one string from an array and reports the choice to
 * a listener. The constructor inflates the layout, sizes it to the screen and wires three
 * clickable views to onClick. setData then supplies the title and the choices. It has to be called
 * before the confirm button is tapped, because onClick indexes the array.
 */
package com.belbelor.bm500.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.utils.DisplayUtil;

public class NumPickerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvTitle;
    private MyNumberPicker mPicker;
    private String[] array;
    private onConfirmClickListener mListener;

    public NumPickerDialog(Context context, onConfirmClickListener mListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.mListener = mListener;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_country, null);
        setContentView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The root view is sized to the screen dimensions so the dialog covers the whole display,
        // together with the fullscreen window flag.
        lp.height = DisplayUtil.getScreenHeight(context);
        lp.width = DisplayUtil.getScreenWidth(context);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // view_none is a clickable area in the layout, and tapping it dismisses the dialog the
        // same way as cancel.
        view.findViewById(R.id.view_none).setOnClickListener(this);
        mPicker = view.findViewById(R.id.np_height);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
    }

    public void setData(String title, String[] array) {
        tvTitle.setText(title);
        this.array = array;
        setPicker();
    }

    /**
     * The picker indexes run from 0 to array.length - 1, with the strings as labels. For three
     * strings the indexes are 0 to 2, the first entry is selected and scrolling wraps around.
     */
    public void setPicker() {
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(array.length - 1);
        mPicker.setDisplayedValues(array);
        mPicker.setValue(0);
        mPicker.setWrapSelectorWheel(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel || id == R.id.view_none) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The picker's current index picks the string from the same array, so the listener
            // receives both the label and its position, for example "B" and 1.
            String value = array[mPicker.getValue()];
            mListener.onConfirmClick(value, mPicker.getValue());
            dismiss();
        }
    }

    public interface onConfirmClickListener {
        void onConfirmClick(String value, int position);
    }
}
