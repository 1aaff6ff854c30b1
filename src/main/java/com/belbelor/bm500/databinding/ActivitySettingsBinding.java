/*
 * Holds the six GridItemView tiles of activity_settings. inflate builds the layout, adds it to a
 * parent if asked, and passes the root to bind. bind finds each tile by ID in a fixed order and
 * either returns a binding with every field set or throws NullPointerException naming the first
 * tile it could not find. The root must be a LinearLayout, or the cast in bind throws.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.GridItemView;

/**
 * Holds the six tiles of R.layout.activity_settings; bind fails unless all of them are present.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridItemView givCommonProblem;

  @NonNull
  public final GridItemView givFeedback;

  @NonNull
  public final GridItemView givGenerateReport;

  @NonNull
  public final GridItemView givLanguage;

  @NonNull
  public final GridItemView givSoftwareDesc;

  @NonNull
  public final GridItemView givSoftwareVersion;

  /**
   * Private, so bind is the only way to create a binding, and its checks are what keep the fields
   * non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull GridItemView givCommonProblem, @NonNull GridItemView givFeedback,
      @NonNull GridItemView givGenerateReport, @NonNull GridItemView givLanguage,
      @NonNull GridItemView givSoftwareDesc, @NonNull GridItemView givSoftwareVersion) {
    this.rootView = rootView;
    this.givCommonProblem = givCommonProblem;
    this.givFeedback = givFeedback;
    this.givGenerateReport = givGenerateReport;
    this.givLanguage = givLanguage;
    this.givSoftwareDesc = givSoftwareDesc;
    this.givSoftwareVersion = givSoftwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the inflated root, not the parent; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the single throw below, with id still
    // holding the ID that failed.
    missingId: {
      // Order matters only for the message. If both giv_feedback and giv_language are missing, the
      // error names giv_feedback because it is checked first.
      id = R.id.giv_common_problem;
      GridItemView givCommonProblem = rootView.findViewById(id);
      if (givCommonProblem == null) {
        break missingId;
      }

      id = R.id.giv_feedback;
      GridItemView givFeedback = rootView.findViewById(id);
      if (givFeedback == null) {
        break missingId;
      }

      id = R.id.giv_generate_report;
      GridItemView givGenerateReport = rootView.findViewById(id);
      if (givGenerateReport == null) {
        break missingId;
      }

      id = R.id.giv_language;
      GridItemView givLanguage = rootView.findViewById(id);
      if (givLanguage == null) {
        break missingId;
      }

      id = R.id.giv_software_desc;
      GridItemView givSoftwareDesc = rootView.findViewById(id);
      if (givSoftwareDesc == null) {
        break missingId;
      }

      id = R.id.giv_software_version;
      GridItemView givSoftwareVersion = rootView.findViewById(id);
      if (givSoftwareVersion == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ActivitySettingsBinding((LinearLayout) rootView, givCommonProblem, givFeedback,
          givGenerateReport, givLanguage, givSoftwareDesc, givSoftwareVersion);
    }
    // getResourceName gives a readable name like com.belbelor.bm500:id/giv_language for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
