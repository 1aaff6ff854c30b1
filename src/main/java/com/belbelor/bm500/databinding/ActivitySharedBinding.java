/*
 * Holds the views of activity_shared: a BannerViewPager, its IndicatorView and a subtitle text
 * view. inflate builds the layout, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up the three views in that order and throws NullPointerException naming the
 * first one missing, so a returned binding never has a null field.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for R.layout.activity_shared: the banner of share pages, its indicator and the sub title.
 */
public final class ActivitySharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView tvSubTitle;

  private ActivitySharedBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView,
      @NonNull IndicatorView indicatorView, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind needs.
    // parent only provides layout params and may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and reaches the throw below with id set to the ID
    // that failed.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ActivitySharedBinding((LinearLayout) rootView, bannerView, indicatorView,
          tvSubTitle);
    }
    // The failed ID is turned into its resource name, such as
    // com.belbelor.bm500:id/indicator_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
