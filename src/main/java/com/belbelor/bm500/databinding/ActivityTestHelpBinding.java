/*
 * Binds the activity_test_help layout: a LinearLayout root with a PDFView, a WebView and eleven
 * CSSTextView labels from third-party libraries. inflate builds the view tree and passes it to
 * bind, which resolves all thirteen child views in a fixed order. It constructs the binding only
 * once every one is found. Fields are final public references, so callers read views directly
 * without repeated findViewById calls.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.sflin.csstextview.CSSTextView;
import com.belbelor.bm500.R;

/**
 * All thirteen child views are required together, so removing any one from the layout makes bind
 * throw, even if no caller reads that field.
 */
public final class ActivityTestHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PDFView comes from the barteksc pdfviewer library and is the first lookup, so a layout missing
   * it reports pdf_view regardless of what else is absent.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * Each CSSTextView field maps to the same ID spelled in snake case, for example tvBci to tv_bci
   * and tvHelpText1 to tv_help_text1.
   */
  @NonNull
  public final CSSTextView tvBci;

  @NonNull
  public final CSSTextView tvCa;

  @NonNull
  public final CSSTextView tvCca;

  @NonNull
  public final CSSTextView tvDin;

  @NonNull
  public final CSSTextView tvEn;

  @NonNull
  public final CSSTextView tvGb;

  @NonNull
  public final CSSTextView tvHelpText1;

  @NonNull
  public final CSSTextView tvHelpText2;

  @NonNull
  public final CSSTextView tvIec;

  @NonNull
  public final CSSTextView tvJis;

  @NonNull
  public final CSSTextView tvMca;

  /**
   * The WebView is looked up last, so its absence is reported only when all twelve views before it
   * were found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityTestHelpBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull CSSTextView tvBci, @NonNull CSSTextView tvCa, @NonNull CSSTextView tvCca,
      @NonNull CSSTextView tvDin, @NonNull CSSTextView tvEn, @NonNull CSSTextView tvGb,
      @NonNull CSSTextView tvHelpText1, @NonNull CSSTextView tvHelpText2,
      @NonNull CSSTextView tvIec, @NonNull CSSTextView tvJis, @NonNull CSSTextView tvMca,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.tvBci = tvBci;
    this.tvCa = tvCa;
    this.tvCca = tvCca;
    this.tvDin = tvDin;
    this.tvEn = tvEn;
    this.tvGb = tvGb;
    this.tvHelpText1 = tvHelpText1;
    this.tvHelpText2 = tvHelpText2;
    this.tvIec = tvIec;
    this.tvJis = tvJis;
    this.tvMca = tvMca;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires, while
    // parent still supplies layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_test_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view.
    // Example: if pdf_view and tv_bci exist but tv_ca does not, the block exits at the third check
    // and the message names tv_ca.
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_bci;
      CSSTextView tvBci = rootView.findViewById(id);
      if (tvBci == null) {
        break missingId;
      }

      id = R.id.tv_ca;
      CSSTextView tvCa = rootView.findViewById(id);
      if (tvCa == null) {
        break missingId;
      }

      id = R.id.tv_cca;
      CSSTextView tvCca = rootView.findViewById(id);
      if (tvCca == null) {
        break missingId;
      }

      id = R.id.tv_din;
      CSSTextView tvDin = rootView.findViewById(id);
      if (tvDin == null) {
        break missingId;
      }

      id = R.id.tv_en;
      CSSTextView tvEn = rootView.findViewById(id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_gb;
      CSSTextView tvGb = rootView.findViewById(id);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tv_help_text1;
      CSSTextView tvHelpText1 = rootView.findViewById(id);
      if (tvHelpText1 == null) {
        break missingId;
      }

      id = R.id.tv_help_text2;
      CSSTextView tvHelpText2 = rootView.findViewById(id);
      if (tvHelpText2 == null) {
        break missingId;
      }

      id = R.id.tv_iec;
      CSSTextView tvIec = rootView.findViewById(id);
      if (tvIec == null) {
        break missingId;
      }

      id = R.id.tv_jis;
      CSSTextView tvJis = rootView.findViewById(id);
      if (tvJis == null) {
        break missingId;
      }

      id = R.id.tv_mca;
      CSSTextView tvMca = rootView.findViewById(id);
      if (tvMca == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTestHelpBinding((LinearLayout) rootView, pdfView, tvBci, tvCa, tvCca,
          tvDin, tvEn, tvGb, tvHelpText1, tvHelpText2, tvIec, tvJis, tvMca, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
