/*
 * Displays a list of engine start-test records for the currently selected battery in a
 * RecyclerView. Each row shows the battery's name, type, standard and CCA rating, plus the test
 * time, minimum voltage, startup time, a voltage curve and a pass/fail verdict. The constructor
 * loads the current battery record and the label arrays once, and every bind reuses them. When the
 * shared entity list is empty, getItemCount still reports one row, and onBindViewHolder fills it
 * with dash placeholders. addEntity and removeData change the list and rebind every row, and the
 * buttons pass the bound position to two optional listeners.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.StartTestEntity;
import com.belbelor.bm500.formatter.StartTestChartFormatter;
import com.belbelor.bm500.listener.OnItemTestClickListener;
import com.belbelor.bm500.listener.OnSwipeMenuListener;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.view.ChartLineMarkerView;

import java.util.ArrayList;
import java.util.List;

public class StartTestAdapter extends RecyclerView.Adapter<StartTestAdapter.ViewHolder> {

    private Context mContext;
    private List<StartTestEntity> mEntityList;
    private String[] mTypeTexts, mStandardsTexts;
    private BatteryInfoEntity mBatteryInfoEntity;

    /**
     * This is a non-static inner class because its constructor reads the outer mContext, so the
     * adapter must be constructed before any holder. Each holder configures its chart once here,
     * and binding only swaps the data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTestTime, tvMinVoltage, tvStartupTime;
        LineChart lineChart;
        TextView tvResult;
        Button btnTest;
        private ImageButton btnShare, btnDelete;

        public ViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvTestTime = view.findViewById(R.id.tv_test_time);
            tvMinVoltage = view.findViewById(R.id.tv_min_voltage);
            tvStartupTime = view.findViewById(R.id.tv_startup_time);
            lineChart = view.findViewById(R.id.line_chart_view);
            tvResult = view.findViewById(R.id.tv_test_result);

            btnTest = view.findViewById(R.id.btn_test);
            btnShare = view.findViewById(R.id.btn_menu1);
            btnDelete = view.findViewById(R.id.btn_menu2);

            // disable scaling and pinch zoom
            lineChart.setScaleEnabled(false);
            lineChart.setDrawGridBackground(true);
            lineChart.setPinchZoom(false);

            // The marker view shows the values of a highlighted point on the chart.
            ChartLineMarkerView mv = new ChartLineMarkerView(mContext, R.layout.chart_line_marker_view);
            lineChart.setMarker(mv);

            lineChart.setBackgroundColor(Color.TRANSPARENT);
            lineChart.setGridBackgroundColor(Color.TRANSPARENT);
            // An empty LineData is installed so getData() is never null during binding. That lets
            // the placeholder branch call removeDataSet(0) and the data branch call
            // getDataSetByIndex(0), which returns null when there is no data set yet.
            LineData lineData = new LineData();
            lineData.setValueTextColor(Color.WHITE);
            lineChart.setData(lineData);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);

            String unit = String.format("%s%s", mContext.getString(R.string.units), "(s)");
            Description description = lineChart.getDescription();
            description.setTextColor(mContext.getColor(R.color.font_black));
            description.setText(unit);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(mContext.getColor(R.color.font_gray3));
            xAxis.setDrawGridLines(true);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setEnabled(true);
            xAxis.setLabelCount(7);

            StartTestChartFormatter chartFormatter = new StartTestChartFormatter();
            xAxis.setValueFormatter(chartFormatter);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setTextColor(mContext.getColor(R.color.font_gray3));
            leftAxis.setDrawGridLines(true);
            // The left-axis grid is dashed, with 10-pixel dashes and 10-pixel gaps starting at
            // phase 0.
            leftAxis.enableGridDashedLine(10f, 10f, 0f);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);
        }
    }

    public StartTestAdapter(Context context, List<StartTestEntity> entities) {
        this.mContext = context;
        mEntityList = entities;

        // The battery record is looked up once by the stored current id. unique() yields null when
        // no row matches, and both binding branches check for that.
        long currId = CommUtils.getCurrBatteryId(context);
        mBatteryInfoEntity = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao()
                .queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(currId)).unique();

        // The battery's type and standard are stored as integers that index these arrays when the
        // row title is built.
        mTypeTexts = mContext.getResources().getStringArray(R.array.battery_type);
        mStandardsTexts = mContext.getResources().getStringArray(R.array.battery_standard);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_start_test, null, false);
        return new ViewHolder(view);
    }

    /**
     * Inserting at index 0 keeps the newest test at the top. A full refresh is needed because
     * every row's captured position shifts.
     */
    public void addEntity(StartTestEntity testEntity) {
        mEntityList.add(0, testEntity);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty list reaches this method only for the single placeholder row at position 0 that
        // getItemCount reports.
        if (mEntityList.size() > 0) {
            StartTestEntity startTestEntity = mEntityList.get(position);
            if (mBatteryInfoEntity != null) {
                // For a battery named A with type 1, standard 0 and rated 600, this gives
                // "A(typeTexts[1]/standardTexts[0]/600CCA)". The type and standard must lie within
                // the array bounds.
                String name = String.format("%s(%s/%s/%dCCA)", mBatteryInfoEntity.getName(),
                        mTypeTexts[mBatteryInfoEntity.getType()], mStandardsTexts[mBatteryInfoEntity.getStandard()],
                        mBatteryInfoEntity.getRated());
                holder.tvName.setText(name);
            }

            String testTimeText = String.format("%s:%s", mContext.getString(R.string.test_time),
                    CommUtils.longToTimeStr(startTestEntity.getTestTime()));
            holder.tvTestTime.setText(testTimeText);

            // The voltage is rounded to one decimal, so 9.64 becomes "9.6V".
            String minVoltText = String.format("%.1fV", startTestEntity.getMinVoltage());
            holder.tvMinVoltage.setText(minVoltText);

            String startupText = String.format("%dms", startTestEntity.getUseTime());
            holder.tvStartupTime.setText(startupText);

            // A recycled holder may already hold a data set from an earlier bind, and that set is
            // reused. Otherwise a newly styled set is created.
            LineDataSet set = (LineDataSet) holder.lineChart.getData().getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
            }

            List<Entry> values = new ArrayList<>();
            List<Float> voltages = startTestEntity.getVoltageList();
            // Each sample's list index becomes its x value and its voltage becomes y, so [12.1,
            // 9.8, 11.5] gives (0,12.1), (1,9.8), (2,11.5). A null list leaves the curve empty.
            for (int i = 0; voltages != null && i < voltages.size(); i++) {
                float xx = i;
                float yy = voltages.get(i);
                values.add(new Entry(xx, yy));
            }

            set.setValues(values);

            // The set is wrapped in a new LineData that replaces the chart's current data.
            LineData data = new LineData(set);
            data.setValueTextColor(Color.BLACK);
            holder.lineChart.setData(data);

            // The pass or fail text compares the minimum voltage against the current battery's
            // voltage; without a battery record there is no verdict.
            if (mBatteryInfoEntity != null) {
                float threshVoltage = mBatteryInfoEntity.getVoltage();
                String resultTxt = CommUtils.getStartTestResultWithVolt(mContext, startTestEntity.getMinVoltage(), threshVoltage);
                holder.tvResult.setText(resultTxt);
            }
            holder.lineChart.refreshDrawableState();
        } else {
            // Without a battery record, the name view keeps whatever text it already had.
            if (mBatteryInfoEntity != null) {
                holder.tvName.setText("--(--/--/--CCA)");
            }

            String testTimeText = String.format("%s:--:--:--", mContext.getString(R.string.test_time));
            holder.tvTestTime.setText(testTimeText);

            String minVoltText = "--V";
            holder.tvMinVoltage.setText(minVoltText);

            String startupText = "--ms";
            holder.tvStartupTime.setText(startupText);

            holder.tvResult.setText("--");

            // This drops any curve left over from a recycled row. When the data holds no set,
            // removeDataSet returns false and changes nothing.
            holder.lineChart.getData().removeDataSet(0);
            holder.lineChart.getData().notifyDataChanged();

            holder.lineChart.notifyDataSetChanged();
            holder.lineChart.invalidate();
        }

        // The position is captured when the row is bound, and rebinding after each list change
        // keeps it current. The placeholder row passes position 0 even though the list is empty.
        holder.btnTest.setOnClickListener((v) -> {
            if (onItemTestClickListener != null) {
                onItemTestClickListener.onItemTestClickListener(this, holder, position);
            }
        });

        holder.btnShare.setOnClickListener((v) -> {
            if (onSwipeMenuListener != null) {
                // The last argument tells the listener which menu button was pressed: 0 for share,
                // 1 for delete.
                onSwipeMenuListener.itemMenuClick(holder.itemView, position, 0);
            }
        });

        holder.btnDelete.setOnClickListener((v) -> {
            if (onSwipeMenuListener != null) {
                onSwipeMenuListener.itemMenuClick(holder.itemView, position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count never drops below 1, so the placeholder row appears whenever the list is
        // empty.
        return mEntityList.size() != 0 ? mEntityList.size() : 1;
    }

    private OnItemTestClickListener onItemTestClickListener;

    public void setOnItemTestClickListener(OnItemTestClickListener onItemTestClickListener) {
        this.onItemTestClickListener = onItemTestClickListener;
    }

    /**
     * The entity is matched with List.remove, which uses equals. If there is no match the list is
     * unchanged, but the rows are still rebound.
     */
    public void removeData(StartTestEntity entity) {
        mEntityList.remove(entity);
        notifyDataSetChanged();
    }

    /**
     * The set starts with no entries, and binding fills it with setValues. Point labels are turned
     * off, so the formatter and the value text size and color apply only if labels are turned on
     * again. The one-decimal formatter would show 9.64 as 9.6.
     */
    private LineDataSet createSet() {
        String unit = String.format("%s%s", mContext.getString(R.string.units), "(V)");
        LineDataSet set = new LineDataSet(null, unit);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setValueFormatter(new DefaultValueFormatter(1));
        set.setColor(mContext.getColor(R.color.theme_red));
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setLineWidth(2f);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    private OnSwipeMenuListener onSwipeMenuListener;

    public void setOnSwipeMenuListener(OnSwipeMenuListener onSwipeMenuListener) {
        this.onSwipeMenuListener = onSwipeMenuListener;
    }
}
