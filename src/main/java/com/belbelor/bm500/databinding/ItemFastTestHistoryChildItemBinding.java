/*
 * Wraps the item_fast_test_history_child_item layout, whose ConstraintLayout root is the only view
 * the binding holds, since bind looks up no children. inflate builds the tree and hands it to
 * bind, which just checks and casts the root.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;

import java.util.Objects;

public final class ItemFastTestHistoryChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFastTestHistoryChildItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastTestHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastTestHistoryChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fast_test_history_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastTestHistoryChildItemBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException carrying the message rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is any type other than ConstraintLayout.
    return new ItemFastTestHistoryChildItemBinding((ConstraintLayout) rootView);
  }
}
