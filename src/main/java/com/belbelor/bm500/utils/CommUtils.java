package com.belbelor.bm500.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belbelor.bm500.R;
import com.torvetec.quicklib.utils.LanguageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: the current battery, the test formulas and verdicts, screenshots and sharing.
 * <p>
 * Voltage classes are the indexes of R.array.battery_voltage: 0 = 6 V, 1 = 12 V, 2 = 24 V. Battery
 * standards are the indexes of R.array.battery_standard: 0 CCA (SAE), 1 BCI, 2 CA, 3 MCA, 4 JIS,
 * 5 DIN, 6 IEC, 7 EN, 8 SAE, 9 GB. A DIN (5) rating is the battery's capacity in Ah, shown in
 * amps through {@link #AHValueToCCAValue(int)}; every other rating is in its standard's amps.
 */
public class CommUtils {

    private static final String FILE_PROVIDER_AUTHORITY = "com.belbelor.bm500.fileprovider";

    /**
     * Voltage of each class against the 12 V class: 3, 6 and 12 cells.
     */
    private static final float[] VOLTAGE_SCALE = {0.5f, 1f, 2f};

    /**
     * SAE cold-cranking amps of a 12 V lead-acid battery times its internal resistance in mΩ.
     */
    private static final float CCA_TIMES_MILLIOHM = 3200f;

    /**
     * A standard's rating per SAE cold-cranking amp, by standard index. CA and MCA are measured
     * at 0 °C and come out higher; DIN and IEC use harder end conditions and come out lower.
     */
    private static final float[] STANDARD_SCALE = {1f, 1.18f, 1.1206f, 1.33f, 1f, 1 / 1.7f, 1 / 1.6f, 1f, 1f, 1f};

    private static final int DIN_STANDARD = 5;

    /**
     * DIN cold-cranking amps per Ah of capacity.
     */
    private static final float DIN_AMPS_PER_AH = 4.6f;

    /**
     * Open-circuit voltage of a resting 12 V battery (hundredths of a volt) and its charge %.
     */
    private static final int[] SOC_VOLTAGES = {1190, 1206, 1224, 1245, 1273};
    private static final int[] SOC_PERCENTS = {0, 25, 50, 75, 100};

    /**
     * 12 V class: below this a cell is shorted or dead.
     */
    private static final float BAD_CELL_VOLTAGE = 10.5f;
    /**
     * 12 V class: below this (about 75 % charge) the battery needs charging.
     */
    private static final float CHARGED_VOLTAGE = 12.4f;
    private static final int GOOD_HEALTH = 70;
    /**
     * 12 V class: lowest voltage while cranking of a battery that starts well.
     */
    private static final float MIN_CRANKING_VOLTAGE = 9.6f;
    /**
     * 12 V class: range of a working charging system.
     */
    private static final float MIN_CHARGING_VOLTAGE = 13.2f;
    private static final float MAX_CHARGING_VOLTAGE = 14.8f;

    /**
     * The battery picked in the battery list, -1 when none is.
     */
    public static long getCurrBatteryId(Context context) {
        return PreferencesUtil.get(context, "extra_selected_battery_key", -1L);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The help PDF folder of the saved language, or of the system language when none is saved;
     * English for a language without PDFs.
     */
    public static String getPDFDir(Context context) {
        String language = LanguageUtil.getLanguage(context).toLowerCase();
        if (language.isEmpty()) {
            Locale locale = context.getResources().getConfiguration().locale;
            language = (locale.getLanguage() + "_" + locale.getCountry()).toLowerCase();
            if (!Constants.PDF_PATH.containsKey(language)) {
                language = locale.getLanguage().toLowerCase();
            }
        }
        String dir = Constants.PDF_PATH.get(language);
        return dir != null ? dir : Constants.PDF_PATH.get("en");
    }

    /**
     * CCA from the internal resistance: inversely proportional to it, scaled by the number of
     * cells and expressed in the rating unit of the standard.
     *
     * @param resistance  as read from the tester, in hundredths of a mΩ
     * @param standard    index in R.array.battery_standard
     * @param voltageType index in R.array.battery_voltage
     * @return the CCA times 100
     */
    public static float getCca(int resistance, int standard, int voltageType) {
        float cca = CCA_TIMES_MILLIOHM * VOLTAGE_SCALE[voltageType] * 100 / (resistance / 100f);
        cca *= STANDARD_SCALE[standard];
        if (standard == DIN_STANDARD) {
            cca /= DIN_AMPS_PER_AH;
        }
        return cca;
    }

    /**
     * Health % of the measured CCA against the rating; above 100 when the battery beats it.
     *
     * @param cca      the CCA times 100, as getCca gives it
     * @param ratedX10 the rating times 10
     */
    public static int getSOH(float cca, int ratedX10) {
        return Math.round(cca * 10 / ratedX10);
    }

    /**
     * Charge % from the resting voltage, linear between the points of the open-circuit table.
     *
     * @param voltage in hundredths of a volt
     */
    public static int getSOC(int voltageType, int voltage) {
        float v = voltage / VOLTAGE_SCALE[voltageType];
        if (v <= SOC_VOLTAGES[0]) {
            return 0;
        }
        for (int i = 1; i < SOC_VOLTAGES.length; i++) {
            if (v < SOC_VOLTAGES[i]) {
                float part = (v - SOC_VOLTAGES[i - 1]) / (SOC_VOLTAGES[i] - SOC_VOLTAGES[i - 1]);
                return Math.round(SOC_PERCENTS[i - 1] + part * (SOC_PERCENTS[i] - SOC_PERCENTS[i - 1]));
            }
        }
        return 100;
    }

    /**
     * A DIN rating in Ah as the battery's DIN cold-cranking amps.
     */
    public static int AHValueToCCAValue(int ah) {
        return Math.round(ah * DIN_AMPS_PER_AH);
    }

    /**
     * Writes the battery verdict of a standard or fast test and colours it.
     *
     * @param voltage resting voltage in volts
     * @param health  health %
     */
    public static void setTestReport(TextView textView, float voltage, int health, int voltageType) {
        float v = voltage / VOLTAGE_SCALE[voltageType];
        int text;
        int color;
        if (v < BAD_CELL_VOLTAGE) {
            text = R.string.test_result_bad_cell;
            color = R.color.theme_red;
        } else if (health >= GOOD_HEALTH) {
            text = v >= CHARGED_VOLTAGE ? R.string.test_result_good : R.string.test_result_good_recharge;
            color = R.color.font_green;
        } else if (v < CHARGED_VOLTAGE) {
            // A discharged battery shows too little CCA to judge it.
            text = R.string.test_result_recharge_retest;
            color = R.color.font_orange;
        } else {
            text = R.string.test_result_replace;
            color = R.color.theme_red;
        }
        textView.setText(text);
        textView.setTextColor(textView.getContext().getResources().getColor(color));
    }

    /**
     * Verdict on the lowest voltage seen while cranking.
     *
     * @param volts       in volts
     * @param voltageType index in R.array.battery_voltage
     */
    public static String getStartTestResultWithVolt(Context context, float volts, float voltageType) {
        if (volts / VOLTAGE_SCALE[(int) voltageType] >= MIN_CRANKING_VOLTAGE) {
            return context.getString(R.string.start_result_normal);
        }
        return context.getString(R.string.start_result_low);
    }

    /**
     * Verdict on the charging system from the lowest voltage with the loads on and the highest
     * without them, both in volts, with the engine running.
     */
    public static String getRechargeTestResult(Context context, float load, float noLoad, int voltageType) {
        if (noLoad / VOLTAGE_SCALE[voltageType] > MAX_CHARGING_VOLTAGE) {
            return context.getString(R.string.recharge_result_high);
        }
        if (load / VOLTAGE_SCALE[voltageType] < MIN_CHARGING_VOLTAGE) {
            return context.getString(R.string.recharge_result_low);
        }
        return context.getString(R.string.recharge_result_normal);
    }

    public static String longToTimeStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static int getIdentity(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Draws the view on white; a view not laid out yet is measured and laid out first.
     */
    public static Bitmap viewConversionBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG, creating the folders of the path.
     */
    public static void savePic(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the image file to the apps that take one, through the app's FileProvider.
     */
    public static void sharedImage(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_shared_method)));
    }

    /**
     * XOR of all bytes, as the tester checks its frames.
     */
    public static byte getCs(byte[] data) {
        byte cs = 0;
        for (byte b : data) {
            cs ^= b;
        }
        return cs;
    }
}
