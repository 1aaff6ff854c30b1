/*
 * Lets the user create a battery record or edit an existing one (name, voltage, type, standard and
 * rated value) and saves it through the DAO as a BatteryInfoEntity. The picker fields keep indices
 * into resource string arrays and into the application's standard list, chosen through
 * NumPickerDialog in selectType. Standards 2 and 5 switch the rated field from typed digits to a
 * preset list whose chosen index is kept in mSelectedRateIndex, and newBatteryInfo turns that
 * index into the param's CCA. On confirm the entity is validated, inserted or replaced, optionally
 * reported to OnSaveClickListener, and the dialog is dismissed.
 */
package com.belbelor.bm500.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.BatterySTDParamModel;
import com.belbelor.bm500.entity.BatteryStandardModel;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.belbelor.bm500.view.NumPickerDialog;

import java.util.List;

public class NewBatteryInfoDialog extends BaseDialog {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_battery_voltage)
    TextView mTvVoltage;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.et_rated_value)
    EditText mEtRatedValue;
    @BindView(R.id.iv_rate_value_down)
    ImageView mIvRateValueDown;

    /**
     * Loaded when the dialog object is built. Its positions are read with the same index as the
     * battery_standard array, so both must list standards in the same order.
     */
    private List<BatteryStandardModel> mBatteryStandardList = BMApplication.getInstance().getStandardModels();

    /**
     * Index into the battery_voltage array; a new record starts on entry 1, not the first entry.
     */
    private int mBatteryVoltage = 1;
    private int mBatteryType;
    private int mBatteryStandard = 0;
    /**
     * Position in the current standard's param list. It only matters for standards 2 and 5, but it
     * is saved for every record.
     */
    private int mSelectedRateIndex;

    private String[] mBatteryTypes;
    private String[] mBatteryStandardKeys;
    private String[] mVoltageTexts;

    private OnSaveClickListener onSaveClickListener;

    public NewBatteryInfoDialog(Context context) {
        this(context, R.style.CustomDialog);

    }
    private BatteryInfoEntity mBatteryEntity;
    public NewBatteryInfoDialog(Context context, BatteryInfoEntity batteryEntity) {
        this(context, R.style.CustomDialog);
        // Set after the chained constructor returns but before onCreate, which reads it to choose
        // edit mode.
        mBatteryEntity = batteryEntity;
    }


    public NewBatteryInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Every other constructor chains here, so the display arrays are always loaded before
        // onCreate indexes them.
        mBatteryTypes = getContext().getResources().getStringArray(R.array.battery_type);
        mBatteryStandardKeys = getContext().getResources().getStringArray(R.array.battery_standard);
        mVoltageTexts = context.getResources().getStringArray(R.array.battery_voltage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mBatteryEntity != null){
            mBatteryType = mBatteryEntity.getType();
            mBatteryStandard = mBatteryEntity.getStandard();
            mBatteryVoltage = mBatteryEntity.getVoltage();
            mSelectedRateIndex = mBatteryEntity.getRateValueIndex();
            mEtName.setText(mBatteryEntity.getName());
            mTvStandard.setText(mBatteryStandardKeys[mBatteryStandard]);
            mTvType.setText(mBatteryTypes[mBatteryType]);
            mTvVoltage.setText(mVoltageTexts[mBatteryVoltage]);
            // standards 2 and 5 pick the rating from a preset list instead of typing it
            if (mBatteryStandard == 2 || mBatteryStandard == 5 ){
                mEtRatedValue.setText(mBatteryStandardList.get(mBatteryStandard).getParamList().get(mBatteryEntity.getRateValueIndex()).getName());
                mEtRatedValue.setInputType(InputType.TYPE_NULL);
                mIvRateValueDown.setVisibility(View.VISIBLE);
                // Not focusable, so a tap goes to the click handler that opens the preset picker
                // instead of the keyboard.
                mEtRatedValue.setFocusable(false);
            }else {
                mIvRateValueDown.setVisibility(View.GONE);
                mEtRatedValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Typed standards show the stored number rather than a name from the list.
                mEtRatedValue.setText(String.valueOf(mBatteryEntity.getRated()));
            }
        }else {

            // New record: type, standard and rated fields keep the layout's contents, and only the
            // voltage text and a range hint from standard 0 are set. For example, min 100 and max
            // 1200 give the hint "100~1200".
            mTvVoltage.setText(mVoltageTexts[mBatteryVoltage]);
            BatteryStandardModel standardModel = mBatteryStandardList.get(0);
            String hint = String.format("%d~%d", standardModel.getMin(), standardModel.getMax());
            mEtRatedValue.setHint(hint);
        }

    }

    @OnClick(R.id.ib_reset_name)
    public void onResetName(View v) {
        mEtName.setText("");
    }

    @OnClick({R.id.tv_battery_voltage, R.id.tv_type, R.id.tv_standard})
    public void selectType(View view) {
        switch (view.getId()) {
            case R.id.tv_battery_voltage:
                showSelectDialog(
                        getContext().getString(R.string.battery_voltage),
                        getContext().getResources().getStringArray(R.array.battery_voltage),
                        (type, index) -> {
                            mTvVoltage.setText(type);
                            // Stores the picker position so the saved record can be shown again
                            // through mVoltageTexts[index].
                            mBatteryVoltage = index;
                        });
                break;
            case R.id.tv_type:
                showSelectDialog(
                        getContext().getString(R.string.select_battery_type),
                        getContext().getResources().getStringArray(R.array.battery_type),
                        (type, index) -> {
                            LogUtil.i("search index:" + index);
                            mTvType.setText(type);
                            mBatteryType = index;
                        });
                break;
            case R.id.tv_standard:
                showSelectDialog(
                        getContext().getString(R.string.select_battery_standard),
                        getContext().getResources().getStringArray(R.array.battery_standard),
                        (type, index) -> {
                            LogUtil.i("search index:" + index);
                            mTvStandard.setText(type);
                            mBatteryStandard = index;
                            // Switching to a preset standard preselects its first entry so the
                            // field is never left empty; an empty param list would throw at
                            // rateValues[0].
                            if(mBatteryStandard == 2 || mBatteryStandard == 5 ) {
                                mIvRateValueDown.setVisibility(View.VISIBLE);
                                mEtRatedValue.setInputType(InputType.TYPE_NULL);
                                String[] rateValues = getParamName(index);

                                mEtRatedValue.setText(rateValues[0]);
                                mSelectedRateIndex = 0;
                            }else{
                                mIvRateValueDown.setVisibility(View.GONE);
                                mEtRatedValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                                // Undoes setFocusable(false) from edit mode so the keyboard can
                                // open again for typing.
                                mEtRatedValue.setFocusableInTouchMode(true);
                                mEtRatedValue.setText("");
                                // Clears the previous value and hints the new standard's min~max
                                // range.
                                BatteryStandardModel standardModel = mBatteryStandardList.get(index);
                                String hint = String.format("%d~%d", standardModel.getMin(), standardModel.getMax());
                                mEtRatedValue.setHint(hint);
                            }
                        });
                break;
        }
    }

    @OnClick(R.id.et_rated_value)
    public void showSelectRateValueDialog(View view) {
        // Acts only when the field is not in numeric typing mode, which selectType and onCreate
        // set for every standard except 2 and 5.
        if (mEtRatedValue.getInputType() != InputType.TYPE_CLASS_NUMBER) {
            String[] rateValues = getParamName(mBatteryStandard);
            showSelectDialog(
                    getContext().getString(R.string.select_battery_standard),
                    rateValues,
                    (type, index) -> {
                        mEtRatedValue.setText(type);
                        mSelectedRateIndex = index;
                    });
        }
    }

    /**
     * Returns the names of that standard's params in list order, so a picker position equals the
     * param index later stored in mSelectedRateIndex.
     */
    public String[] getParamName(int index){
        List<BatterySTDParamModel> paramList = mBatteryStandardList.get(index).getParamList();
        String[] rateValues = new String[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
            rateValues[i] = paramList.get(i).getName();
        }
        return rateValues;
    }

    private void showSelectDialog(String title, String[] types, NumPickerDialog.onConfirmClickListener listener) {
        // Creates a fresh picker for each request; the listener receives the chosen text and its
        // position.
        NumPickerDialog numPickerDialog = new NumPickerDialog(getContext(), listener);
        numPickerDialog.setData(title, types);
        numPickerDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_battery_info;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    @OnClick(R.id.btn_confirm)
    public void newBatteryInfo(View view) {
        // Checks run in the order name, standard, rated value; the first empty one shows a toast
        // and leaves the dialog open.
        String name = mEtName.getText().toString();
        String batteryStandard = mTvStandard.getText().toString();
        String batteryRate = mEtRatedValue.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), R.string.please_enter_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(batteryStandard)) {
            Toast.makeText(getContext(), R.string.please_select_battery_standard, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(batteryRate)) {
            Toast.makeText(getContext(), R.string.please_enter_the_battery_rating, Toast.LENGTH_SHORT).show();
            return;
        }
        int rated;
        // Preset standards save the chosen param's CCA rather than the text shown in the field.
        if (mBatteryStandard == 2 || mBatteryStandard == 5){
            BatteryStandardModel standardModel = mBatteryStandardList.get(mBatteryStandard);
            List<BatterySTDParamModel> paramList = standardModel.getParamList();
            BatterySTDParamModel paramModel = paramList.get(mSelectedRateIndex);
            rated = paramModel.getCca();
        }else {
            // The numeric keyboard allows digits only; a value past Integer.MAX_VALUE is refused
            // like an empty one.
            try {
                rated = Integer.parseInt(batteryRate);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), R.string.please_enter_the_battery_rating, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Edit mode reuses the passed entity, so insertOrReplace overwrites its existing row; new
        // mode builds a fresh entity that gets a new row.
        if (mBatteryEntity == null) {
            mBatteryEntity = new BatteryInfoEntity();
        }
        mBatteryEntity.setName(name);
        mBatteryEntity.setType(mBatteryType);
        mBatteryEntity.setStandard(mBatteryStandard);
        mBatteryEntity.setVoltage(mBatteryVoltage);
        mBatteryEntity.setRated(rated);
        mBatteryEntity.setRateValueIndex(mSelectedRateIndex);
        // The returned row id is copied into the entity and stored as the selected battery only
        // when a save listener is set.
        long id = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao().insertOrReplace(mBatteryEntity);
        if (onSaveClickListener != null) {
            mBatteryEntity.setID(id);
            PreferencesUtil.put(getContext(), "extra_selected_battery_key", id);
            onSaveClickListener.onSaveClick(mBatteryEntity);
        }
        // Dismissed only after a save; every validation failure returns earlier.
        dismiss();
    }

    public interface OnSaveClickListener {
        void onSaveClick(BatteryInfoEntity batteryInfoEntity);
    }
}
