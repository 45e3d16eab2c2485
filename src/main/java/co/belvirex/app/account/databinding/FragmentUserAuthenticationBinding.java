/*
 * Holds typed references to the authentication screen's views, looked up once by id under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind, and bind wraps a view
 * that already exists; both paths go through the private constructor. A view id missing from the
 * layout makes construction throw a NullPointerException naming that id, so no field is ever null.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.account.R;

/**
 * View binding for fragment_user_authentication.
 */
public final class FragmentUserAuthenticationBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in the constructor, so a layout with a different root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout containerView;
  @NonNull
  public final TextView fragmentSwapActionTextView;
  @NonNull
  public final TextView fragmentSwapHintTextView;
  @NonNull
  public final ImageView logoImageView;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * A ConstraintLayout Group sets the visibility of every view it references in one step.
   */
  @NonNull
  public final Group swapGroup;
  @NonNull
  public final TextView textViewChangePassword;

  /**
   * Private, so every binding comes from bind, after each view has been found.
   */
  private FragmentUserAuthenticationBinding(@NonNull View rootView) {
    this.rootView = (ConstraintLayout) rootView;
    containerView = find(rootView, R.id.containerView);
    fragmentSwapActionTextView = find(rootView, R.id.fragmentSwapActionTextView);
    fragmentSwapHintTextView = find(rootView, R.id.fragmentSwapHintTextView);
    logoImageView = find(rootView, R.id.logoImageView);
    progressBar = find(rootView, R.id.progressBar);
    swapGroup = find(rootView, R.id.swapGroup);
    textViewChangePassword = find(rootView, R.id.textViewChangePassword);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent supplies layout params, and the view is
    // added only by the addView below when asked.
    View root = inflater.inflate(R.layout.fragment_user_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAuthenticationBinding bind(@NonNull View rootView) {
    return new FragmentUserAuthenticationBinding(rootView);
  }

  /**
   * The result is cast to whatever type the field expects, so a view id bound to the wrong view
   * class fails when it is assigned to that field.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full "package:id/name" form, so the message names the exact
      // missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
