/*
 * Binds the hybrid page fragment layout to typed fields, so callers reach its two
 * ConstraintLayouts without looking them up by ID. inflate() inflates the layout, optionally
 * attaches it to a parent, and hands it to bind(). bind() does the view lookup and the checks, and
 * callers with an already inflated view can call it directly.
 */
package co.belvirex.hybridpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.id_pO5F5wRo7E.hybridpagesimplementation.R;

public final class FragmentHybridPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customPageBlock;

  @NonNull
  public final ConstraintLayout customPagesBlockTop;

  private FragmentHybridPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customPageBlock,
      @NonNull ConstraintLayout customPagesBlockTop) {
    this.rootView = rootView;
    this.customPageBlock = customPageBlock;
    this.customPagesBlockTop = customPagesBlockTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHybridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHybridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so the returned view is
    // always the layout root. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_hybrid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHybridPageBinding bind(@NonNull View rootView) {
    // The root layout itself is the customPageBlock view.
    ConstraintLayout customPageBlock = (ConstraintLayout) rootView;

    int id = R.id.customPagesBlockTop;
    ConstraintLayout customPagesBlockTop = ViewBindings.findChildViewById(rootView, id);
    if (customPagesBlockTop == null) {
      // Fails fast and names the missing resource. For example, a layout without
      // customPagesBlockTop throws here instead of producing a binding with a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new FragmentHybridPageBinding((ConstraintLayout) rootView, customPageBlock,
        customPagesBlockTop);
  }
}
