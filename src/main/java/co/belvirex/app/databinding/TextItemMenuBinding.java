/*
 * Binds the menu-row layout's root and its two required children, and throws if either child is
 * missing.
 */
package co.belvirex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.R;

/**
 * View binding for text_item_menu: a side-menu row with an icon and a title.
 */
public final class TextItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private TextItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemMenuBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the exception below names the first
    // child that was not found; the icon is checked before the title.
    int id = R.id.iconImageView;
    ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconImageView != null) {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView != null) {
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
        // here.
        return new TextItemMenuBinding((LinearLayout) rootView, iconImageView, titleTextView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
