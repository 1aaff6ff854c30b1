/*
 * Help screen for battery testing. It marks the leading label of each standard's description in
 * black bold and shows the standard test PDF in a WebView through a viewer page bundled in the
 * app's assets. The PDF's remote address comes from the app language, which is mapped through
 * Constants.PDF_PATH when a mapping exists and used unchanged otherwise. The PDF viewer listener
 * methods are left empty.
 */
package com.belbelor.bm500.activity;

import android.graphics.Typeface;
import android.webkit.WebSettings;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.torvetec.quicklib.base.BaseActivity;
import com.torvetec.quicklib.utils.LanguageUtil;
import com.sflin.csstextview.CSSTextView;
import com.belbelor.bm500.R;
import com.belbelor.bm500.databinding.ActivityTestHelpBinding;
import com.belbelor.bm500.utils.Constants;
import com.belbelor.bm500.utils.LogUtil;

public class StandardTestHelpActivity extends BaseActivity<ActivityTestHelpBinding> implements OnLoadCompleteListener,
        OnPageChangeListener {
    private static final String TAG = "StandardTestHelpActivity";

    @Override
    protected ActivityTestHelpBinding getViewBinding() {
        return ActivityTestHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.battery_test);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Each call bolds the first length characters of that view's text; for example, 0 and 3
        // cover characters 0 to 2. The text must be at least that long or subSequence throws.
        setTextBoldColor(mBinding.tvCca, 0, 4);
        setTextBoldColor(mBinding.tvBci, 0, 4);
        setTextBoldColor(mBinding.tvCa, 0, 3);
        setTextBoldColor(mBinding.tvMca, 0, 4);
        setTextBoldColor(mBinding.tvJis, 0, 4);
        setTextBoldColor(mBinding.tvDin, 0, 4);
        setTextBoldColor(mBinding.tvIec, 0, 4);
        setTextBoldColor(mBinding.tvEn, 0, 3);
        setTextBoldColor(mBinding.tvGb, 0, 3);
        setTextBoldColor(mBinding.tvHelpText2, 0, 13);

        // JavaScript and file-URL access are turned on so the bundled viewer page can run and
        // fetch the PDF it is given.
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        // The language is lowercased before the lookup, so the keys of the mapping are matched in
        // lowercase.
        String language = LanguageUtil.getLanguage(this).toLowerCase();
        String code = Constants.PDF_PATH.get(language);
        String url = "https://docs.example/upload/BM500_PDF/";
        if (code != null) {
            language = code;
        }
        // The address is the base folder, then the language segment, then standard_test.pdf.
        url = url+language + "/standard_test.pdf";
       LogUtil.i(TAG,"PDF path ："+url);
        // The PDF address goes to the viewer page as its file query parameter.
        mBinding.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }

    // 将文本开头的一段设为黑色粗体
    private void setTextBoldColor(CSSTextView textView, int start, int length) {
        // The same substring is passed for both color and style, so both apply to the matching
        // text in that view.
        CharSequence charSequence = textView.getText().subSequence(start, start + length);
        String s = charSequence.toString();
        textView.setTextArrColor(s, getColor(R.color.font_black));
        textView.setTextArrStyle(s, Typeface.BOLD);
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {


    }


}
