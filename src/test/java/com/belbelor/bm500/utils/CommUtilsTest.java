/*
 * Checks the calculations and verdict helpers of CommUtils: state of charge for three voltage
 * types, CCA and SOH, the test report text and colour, the start and recharge verdicts, and the
 * PDF folder for the saved language. Expected texts and colours are read from the application's
 * own resources, so the checks follow whatever those resources hold.
 */
package com.belbelor.bm500.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.torvetec.quicklib.utils.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommUtilsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void socSpansEachVoltageClass() {
        // Row i holds three sample voltages for type i: 10 below the first gives 0, the second
        // gives 50, and 10 above the third gives 100.
        int[][] lowMidHigh = {{595, 612, 637}, {1190, 1224, 1273}, {2380, 2448, 2546}};
        for (int type = 0; type < 3; type++) {
            assertEquals(0, CommUtils.getSOC(type, lowMidHigh[type][0] - 10));
            assertEquals(50, CommUtils.getSOC(type, lowMidHigh[type][1]));
            assertEquals(100, CommUtils.getSOC(type, lowMidHigh[type][2] + 10));
        }
    }

    @Test
    public void ccaFallsWithResistanceAndFollowsStandard() {
        // The result falls when the first argument doubles from 450 to 900. Compared with standard
        // 0, standard 2 raises it and standard 6 lowers it.
        float sae = CommUtils.getCca(450, 0, 1);
        assertTrue(CommUtils.getCca(900, 0, 1) < sae);
        assertTrue(CommUtils.getCca(450, 2, 1) > sae);
        assertTrue(CommUtils.getCca(450, 6, 1) < sae);
        // DIN is rated in Ah: shown in amps it is the SAE figure over 1.7.
        int dinAmps = CommUtils.AHValueToCCAValue(Math.round(CommUtils.getCca(450, 5, 1) / 100));
        assertEquals(sae / 100 / 1.7f, dinAmps, 3);
    }

    @Test
    public void sohExceedsHundredAboveRating() {
        float cca = CommUtils.getCca(450, 0, 1);
        // With the second argument set to round(cca / 100) * 10, SOH is exactly 100; with 5000 it
        // goes past 100, so the result is not capped.
        assertEquals(100, CommUtils.getSOH(cca, Math.round(cca / 100) * 10));
        assertTrue(CommUtils.getSOH(cca, 5000) > 100);
    }

    @Test
    public void testReportVerdicts() {
        // At health 90, 12.6 V is good and 12.2 V is good but needs a recharge. At health 40 these
        // become recharge-and-retest and replace. 10.2 V at health 90 is a bad cell, and type 2 at
        // 25.2 V reads as good.
        assertReport(12.6f, 90, 1, R.string.test_result_good, R.color.font_green);
        assertReport(12.2f, 90, 1, R.string.test_result_good_recharge, R.color.font_green);
        assertReport(12.2f, 40, 1, R.string.test_result_recharge_retest, R.color.font_orange);
        assertReport(12.6f, 40, 1, R.string.test_result_replace, R.color.theme_red);
        assertReport(10.2f, 90, 1, R.string.test_result_bad_cell, R.color.theme_red);
        assertReport(25.2f, 90, 2, R.string.test_result_good, R.color.font_green);
    }

    private void assertReport(float voltage, int health, int type, int text, int color) {
        TextView textView = new TextView(mContext);
        CommUtils.setTestReport(textView, voltage, health, type);
        assertEquals(mContext.getString(text), textView.getText().toString());
        assertEquals(mContext.getResources().getColor(color), textView.getCurrentTextColor());
    }

    @Test
    public void startVerdictAtCrankingThreshold() {
        String normal = mContext.getString(R.string.start_result_normal);
        String low = mContext.getString(R.string.start_result_low);
        // For type 1, 9.6 is still normal and 9.5 is low. With type 0, 4.8 counts as normal, so
        // the threshold depends on the type.
        assertEquals(normal, CommUtils.getStartTestResultWithVolt(mContext, 9.6f, 1f));
        assertEquals(low, CommUtils.getStartTestResultWithVolt(mContext, 9.5f, 1f));
        assertEquals(normal, CommUtils.getStartTestResultWithVolt(mContext, 4.8f, 0));
    }

    @Test
    public void rechargeVerdictLowNormalHigh() {
        assertEquals(mContext.getString(R.string.recharge_result_low), CommUtils.getRechargeTestResult(mContext, 13.1f, 14f, 1));
        assertEquals(mContext.getString(R.string.recharge_result_normal), CommUtils.getRechargeTestResult(mContext, 13.2f, 14.8f, 1));
        assertEquals(mContext.getString(R.string.recharge_result_high), CommUtils.getRechargeTestResult(mContext, 13.5f, 14.9f, 1));
    }

    @Test
    public void pdfDirFollowsSavedLanguage() {
        // Nothing has been saved yet, which gives EN; zh_CN then maps to CN and de to DE.
        assertEquals("EN", CommUtils.getPDFDir(mContext));
        LanguageUtil.saveLanguage(mContext, "zh_CN");
        assertEquals("CN", CommUtils.getPDFDir(mContext));
        LanguageUtil.saveLanguage(mContext, "de");
        assertEquals("DE", CommUtils.getPDFDir(mContext));
    }
}
