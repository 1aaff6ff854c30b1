/*
 * Binds the activity_about_us layout: a LinearLayout root plus two RelativeLayouts and five
 * TextViews, each found once by id and kept in a final public field. inflate creates the view tree
 * and hands it to bind, and bind can also be called directly on a tree that already exists.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException, so a tree that matches only in part never yields a binding.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCompanyProfile;

  @NonNull
  public final RelativeLayout rlUpdateMcu;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMcuVersion;

  @NonNull
  public final TextView tvUpdateMcu;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNew;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCompanyProfile, @NonNull RelativeLayout rlUpdateMcu,
      @NonNull TextView tvAppName, @NonNull TextView tvMcuVersion, @NonNull TextView tvUpdateMcu,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionNew) {
    this.rootView = rootView;
    this.rlCompanyProfile = rlCompanyProfile;
    this.rlUpdateMcu = rlUpdateMcu;
    this.tvAppName = tvAppName;
    this.tvMcuVersion = tvMcuVersion;
    this.tvUpdateMcu = tvUpdateMcu;
    this.tvVersion = tvVersion;
    this.tvVersionNew = tvVersionNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached, so
    // the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater uses parent only for layout params
    // and the addView below is the one place the root is attached.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    // Order decides the error: if both tv_app_name and tv_version are absent, tv_app_name is
    // checked first, so the exception names it and tv_version is never looked up.
    missingId: {
      id = R.id.rl_company_profile;
      RelativeLayout rlCompanyProfile = rootView.findViewById(id);
      if (rlCompanyProfile == null) {
        break missingId;
      }

      id = R.id.rl_update_mcu;
      RelativeLayout rlUpdateMcu = rootView.findViewById(id);
      if (rlUpdateMcu == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_mcu_version;
      TextView tvMcuVersion = rootView.findViewById(id);
      if (tvMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_mcu;
      TextView tvUpdateMcu = rootView.findViewById(id);
      if (tvUpdateMcu == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      TextView tvVersionNew = rootView.findViewById(id);
      if (tvVersionNew == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, rlCompanyProfile, rlUpdateMcu,
          tvAppName, tvMcuVersion, tvUpdateMcu, tvVersion, tvVersionNew);
    }
    // id still holds the last value assigned before the break, which is the missing view's id, and
    // getResourceName turns it into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
