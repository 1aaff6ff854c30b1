/*
 * Shows a live voltage trace for the connected device. The Test button starts or stops the
 * presenter, which reports each reading back through onVoltage. Each reading updates the current,
 * minimum and maximum labels and is appended to a line chart. The chart's single data set is
 * created on the first point. initEventAndData installs an empty LineData once, which addEntry
 * later relies on, and onDestroy stops the presenter before the base teardown.
 */
package com.belbelor.bm500.activity;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torvetec.quicklib.mvp.BaseMvpActivity;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.databinding.ActivityWaveformDetectionBinding;
import com.belbelor.bm500.formatter.ChartVoltageYFormatter;
import com.belbelor.bm500.presenter.WaveformContract;
import com.belbelor.bm500.presenter.impl.WaveformPresenterImpl;
import com.belbelor.bm500.utils.ToastUtil;
import com.belbelor.bm500.view.ChartLineMarkerView;

public class WaveformActivity extends BaseMvpActivity<ActivityWaveformDetectionBinding, WaveformContract.WaveformMonitorPresenter> implements WaveformContract.WaveformMonitorView {

    @Override
    protected ActivityWaveformDetectionBinding getViewBinding() {
        return ActivityWaveformDetectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WaveformContract.WaveformMonitorPresenter createPresenter() {
        // The presenter gets this activity as its view, so its callbacks, onVoltage and
        // deviceNotConnect, arrive here.
        return new WaveformPresenterImpl(this);
    }

    @Override
    protected void initEventAndData() {
        // 初始化toolbar
        mTopBar.setTitle(R.string.waveform_monitor);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

        mBinding.btnTest.setOnClickListener(view -> {
            // The cast requires the presenter from createPresenter to also be a BleBasePresenter.
            // The connection check runs first, so a disconnected device only shows the toast and
            // never toggles the button label or the run state.
            if (!((BleBasePresenter) mPresenter).isConnection()){
                deviceNotConnect();
                return;
            }

            // The button toggles on the presenter's run state. A running test is stopped and the
            // label goes back to Test. Otherwise the label becomes Stop and then start is called.
            if (mPresenter.isRun()) {
                mPresenter.stop();
                mBinding.btnTest.setText(R.string.test);
            } else {
                mBinding.btnTest.setText(R.string.stop);
                mPresenter.start();
            }
        });

        mBinding.lineChartView.getDescription().setEnabled(true);
        // Enable touch gestures
        mBinding.lineChartView.setTouchEnabled(true);
        // Enable dragging and scaling
        mBinding.lineChartView.setDragEnabled(true);
        mBinding.lineChartView.setScaleEnabled(true);
        mBinding.lineChartView.setDrawGridBackground(true);
        mBinding.lineChartView.setPinchZoom(true);

        mBinding.lineChartView.setBackgroundColor(Color.TRANSPARENT);
        mBinding.lineChartView.setDrawGridBackground(true);
        mBinding.lineChartView.setGridBackgroundColor(Color.TRANSPARENT);

        // add empty data
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);

        // This empty LineData is what addEntry reads back from the chart; without it the null
        // check in addEntry would drop every reading.
        mBinding.lineChartView.setData(data);

        ChartLineMarkerView markerView = new ChartLineMarkerView(this, R.layout.chart_line_marker_view);
        mBinding.lineChartView.setMarker(markerView);

        // hide the legend
        mBinding.lineChartView.getLegend().setEnabled(false);

        // The description is the units string followed by "(s)", marking the horizontal axis,
        // where each step is one reading.
        String descriptionText = String.format("%s%s", getString(R.string.units), "(s)");
        Description description = mBinding.lineChartView.getDescription();
        description.setTextColor(mContext.getColor(R.color.font_black));
        description.setText(descriptionText);

        XAxis xAxis = mBinding.lineChartView.getXAxis();
        xAxis.setTextColor(mContext.getColor(R.color.font_gray3));
        xAxis.setDrawGridLines(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        // Grid lines are dashed with 10-pixel dashes, 10-pixel gaps and no phase offset.
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mBinding.lineChartView.getAxisLeft();
        leftAxis.setTextColor(mContext.getColor(R.color.font_gray3));
        leftAxis.setDrawGridLines(true);
        // The left axis labels use the same voltage formatter as the data set values in createSet.
        leftAxis.setValueFormatter(new ChartVoltageYFormatter());
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mBinding.lineChartView.getAxisRight();
        // Only the left axis is shown, and createSet binds the data set to it.
        rightAxis.setEnabled(false);
    }

    /**
     * Appends one reading as the next point of data set 0. The x value is that set's entry count
     * before the add, so points sit at 0, 1, 2 in arrival order. For example, after three readings
     * the fourth lands at x = 3.
     */
    private void addEntry(float voltage) {
        LineData data = mBinding.lineChartView.getData();

        if (data != null) {

            // Index 0 is the only data set. It is missing on the first reading, so it is created
            // and added here once.
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // notifyDataChanged on the data must come before the chart's notifyDataSetChanged so
            // that axis ranges include the new point.
            data.addEntry(new Entry(set.getEntryCount(), voltage), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mBinding.lineChartView.notifyDataSetChanged();
            // limit the number of visible entries
            mBinding.lineChartView.setVisibleXRangeMaximum(500);
            // The viewport is capped at 500 x-units, and moving it to the total entry count
            // scrolls toward the newest point, so the trace follows live readings.
            mBinding.lineChartView.moveViewToX(data.getEntryCount());
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base class tears the activity down, ending the
        // reading cycle while the view still exists.
        mPresenter.stop();
        super.onDestroy();
    }

    private LineDataSet createSet() {

        String dataSetLabel = String.format("%s%s", getString(R.string.units), "(V)");
        // The set starts with no entries; points arrive only through LineData.addEntry in
        // addEntry.
        LineDataSet set = new LineDataSet(null, dataSetLabel);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(getColor(R.color.theme_red));
        // Circles, fill and value text are all off, so only a 2-pixel line is drawn. The highlight
        // colour applies when a point is selected for the marker.
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setLineWidth(2f);
        set.setValueFormatter(new ChartVoltageYFormatter());

        set.setHighLightColor(Color.rgb(244, 117, 117));

        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);

        return set;
    }

    @Override
    public void onVoltage(float currVoltage, float minVoltage, float maxVoltage) {
        // 记录实时电压
        String currTxt = String.format("%.1fV", currVoltage);
        mBinding.tvCurrVoltage.setText(currTxt);

        // 记录最小电压
        String minTxt = String.format("%.1fV", minVoltage);
        mBinding.tvMinVoltage.setText(minTxt);

        // 记录最大电压
        String maxTxt = String.format("%.1fV", maxVoltage);
        mBinding.tvMaxVoltage.setText(maxTxt);

        // 添加纪录到图中
        addEntry(currVoltage);
    }

    @Override
    public void deviceNotConnect() {
        ToastUtil.showToast(this, R.string.device_not_connect);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
