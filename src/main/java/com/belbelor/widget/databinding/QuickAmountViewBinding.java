/*
 * Binds the quick-amount layout to typed fields: a LinearLayout holding decrease and increase
 * buttons and an amount EditText. inflate builds the tree from R.layout.quick_amount_view and
 * hands it to bind. bind resolves the three children by ID and fails with a NullPointerException
 * that names the first absent one.
 */
package com.belbelor.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbelor.widget.R;

public final class QuickAmountViewBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, while the three children are
   * public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final EditText etAmount;

  private QuickAmountViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
      @NonNull Button btnIncrease, @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout_ attributes yield no layout params until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.quick_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAmountViewBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up. If btnDecrease is found but btnIncrease is not, the break
    // leaves id at R.id.btnIncrease and etAmount is never searched.
    int id;
    missingId: {
      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new QuickAmountViewBinding((LinearLayout) rootView, btnDecrease, btnIncrease,
          etAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
