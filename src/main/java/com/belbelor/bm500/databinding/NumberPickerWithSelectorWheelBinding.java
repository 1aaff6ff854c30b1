/*
 * Binds the input field of a number picker whose layout is inflated directly into a
 * caller-supplied parent. Because the views are added to that parent, the parent itself becomes
 * the binding root. bind finds the custom edit text by id and throws if it is absent.
 */
package com.belbelor.bm500.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belbelor.bm500.R;
import com.belbelor.bm500.view.MyNumberPicker;

public final class NumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MyNumberPicker.CustomEditText npNumberpickerInput;

  private NumberPickerWithSelectorWheelBinding(@NonNull View rootView,
      @NonNull MyNumberPicker.CustomEditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the @NonNull annotation, a null parent is rejected explicitly, because the inflated
    // views must go into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent and
    // returns parent.
    inflater.inflate(R.layout.number_picker_with_selector_wheel, parent);
    // Binding against parent works because the inflated children now live inside it.
    return bind(parent);
  }

  @NonNull
  public static NumberPickerWithSelectorWheelBinding bind(@NonNull View rootView) {

    MyNumberPicker.CustomEditText npNumberpickerInput = rootView.findViewById(R.id.np_numberpicker_input);
    if (npNumberpickerInput == null) {
      // The error message names the id in the package:type/entry form, ending in
      // ":id/np_numberpicker_input".
      String missingId = rootView.getResources().getResourceName(R.id.np_numberpicker_input);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NumberPickerWithSelectorWheelBinding(rootView, npNumberpickerInput);
  }
}
