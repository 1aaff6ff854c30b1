/*
 * Shows a PDF help document inside a WebView. The document name and the title come from the
 * starting Intent. The WebView settings are set up, and then the pdf.js viewer page bundled in the
 * assets is loaded with the document's network address as its file parameter. Without a file_name
 * extra, only the title bar and its back button are shown.
 */
package com.belbelor.bm500.activity;

import android.os.Build;
import android.webkit.WebSettings;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.databinding.ActivityPdfHelpBinding;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.LogUtil;

public class PDFActivity extends BaseActivity<ActivityPdfHelpBinding> {

    private static final String TAG = PDFActivity.class.getSimpleName();


    @Override
    protected ActivityPdfHelpBinding getViewBinding() {
        return ActivityPdfHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String pdfName = getIntent().getStringExtra("file_name");
        String title = getIntent().getStringExtra("title");
        mTopBar.setTitle(title);
        if (pdfName != null) {
            WebSettings webSettings = mBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            // The viewer's page reads the network document, so it gets no access to the phone's
            // files or content providers; file:///android_asset stays readable.
            webSettings.setAllowContentAccess(false);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            // 启用js
            webSettings.setJavaScriptEnabled(true);
            // 设置网页缓存模式为不缓存, 每次都从网络获取更新数据
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 设置WebView支持缩放
            webSettings.setSupportZoom(true);
            // 设置显示缩放比例的按钮
            webSettings.setBuiltInZoomControls(true);
            // 设置页面自适应
            webSettings.setUseWideViewPort(true);
            // A wide viewport with overview mode makes the viewer page open zoomed out to fit the
            // screen width.
            webSettings.setLoadWithOverviewMode(true);
            // 设置页面布局排版
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //在Android 5.0之后，WebView默认是不允许加载Http与Https混合内容，需要设置webSetting允许其加载混合网络协议内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //允许加载本地文件html  file协议
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            // The address joins a fixed host path, a folder picked by CommUtils.getPDFDir and the
            // name; for example, file_name recharge_test.pdf gives an address ending in
            // /<folder>/recharge_test.pdf.
            String pdfUrl = "http://www.pdf-host.example/upload/BM500_PDF/" + CommUtils.getPDFDir(this) + "/" + pdfName;
            LogUtil.i(TAG, "PDF path \uff1a" + pdfUrl);
            // The address is appended unencoded after file=, so it is the viewer page that fetches
            // the PDF over the network; the WebView never loads the PDF directly.
            mBinding.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfUrl);
        }
    }
}
