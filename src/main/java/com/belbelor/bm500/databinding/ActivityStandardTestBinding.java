/*
 * Holds the views of activity_standard_test: a delete button, a select button, a LinearLayout
 * named llEditView and a RecyclerView. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind finds the four views by ID and throws NullPointerException
 * naming the first one missing, so every field of a returned binding is non-null.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

/**
 * Binding for R.layout.activity_standard_test: the result list and the edit bar below it.
 */
public final class ActivityStandardTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelect;

  /**
   * A child LinearLayout found by R.id.ll_edit_view, distinct from rootView, which is the layout's
   * root.
   */
  @NonNull
  public final LinearLayout llEditView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStandardTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSelect, @NonNull LinearLayout llEditView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.llEditView = llEditView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this returns the layout's root for bind; the view is added to parent only
    // below.
    View root = inflater.inflate(R.layout.activity_standard_test, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardTestBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ll_edit_view;
      LinearLayout llEditView = rootView.findViewById(id);
      if (llEditView == null) {
        break missingId;
      }

      // Checked last, so a missing recycler_view is reported only when the three other views were
      // all found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityStandardTestBinding((LinearLayout) rootView, btnDelete, btnSelect,
          llEditView, recyclerView);
    }
    // getResourceName turns the failed ID into a name like com.belbelor.bm500:id/btn_delete for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
