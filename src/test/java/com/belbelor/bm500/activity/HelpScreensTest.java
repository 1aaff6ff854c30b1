/*
 * Checks the help and information screens. The PDF help builds its viewer URL from the saved app
 * language, and its WebView is denied file and content access. The company profile loads a bundled
 * asset page. Screens not reached from elsewhere are checked to open without finishing. Two
 * helpers are shared: pdfView saves a language and then builds PDFActivity, so the language must
 * be set before creation. asset reads a bundled file into one string.
 */
package com.belbelor.bm500.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.belbelor.bm500.R;
import com.torvetec.quicklib.utils.LanguageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @Test
    public void pdfHelpLoadsTheViewerWithTheLanguagesDocument() throws IOException {
        // For "en" the document path uses the upper-case folder EN, and "de" below uses DE. The
        // file name comes from the intent extra.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=http://www.pdf-host.example/upload/BM500_PDF/EN/standard_test.pdf",
                shadowOf(pdfView("en")).getLastLoadedUrl());
        WebView german = pdfView("de");
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=http://www.pdf-host.example/upload/BM500_PDF/DE/standard_test.pdf",
                shadowOf(german).getLastLoadedUrl());
        // The page that reads the network document reaches none of the phone's files.
        assertFalse(german.getSettings().getAllowFileAccess());
        assertFalse(german.getSettings().getAllowContentAccess());
        // The viewer page must exist among the assets and refer to its script for the loaded URL
        // to work.
        assertTrue(asset("pdfjs/web/viewer.html").contains("pdf.viewer.js"));
    }

    @Test
    public void companyProfileShowsThePageFromTheAssets() throws IOException {
        Activity activity = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/company_profile.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(asset("company_profile.html").contains("Company profile"));
    }

    @Test
    public void unjoinedScreensOpen() {
        Class<?>[] screens = {SharedActivity.class, ReportShareActivity.class, SoftwareDescActivity.class,
                StandardTestHelpActivity.class, StartTestHelpActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The screen's simple name is the failure message, so a failing run tells which screen
            // finished itself during setup.
            assertTrue(screen.getSimpleName(), !activity.isFinishing());
        }
        // Share on the picture page without a picture does nothing (the button's onClick).
        SharedActivity shared = Robolectric.buildActivity(SharedActivity.class).setup().get();
        shared.onShared(null);
        assertNull(shadowOf(shared).getNextStartedActivity());
    }

    private static WebView pdfView(String language) {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before the activity is built, because PDFActivity picks the document's language
        // folder while it is being created.
        LanguageUtil.saveLanguage(context, language);
        Intent intent = new Intent(context, PDFActivity.class)
                .putExtra("file_name", "standard_test.pdf").putExtra("title", "Battery test");
        Activity activity = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        return activity.findViewById(R.id.web_view);
    }

    private static String asset(String path) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // The \A delimiter makes the whole stream a single token, so next() returns the entire
            // file. An empty asset would make next() throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
