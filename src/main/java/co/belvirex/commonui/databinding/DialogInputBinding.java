/*
 * Typed access to the views of dialog_input: a FrameLayout root holding backgroundImageView and
 * the input EditText. inflate() builds the layout and delegates to bind(). bind() looks up both
 * children by id and fails fast when either is absent, so every field of a built binding is
 * non-null.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

/**
 * View binding for dialog_input: a text input over an optional background image.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final EditText input;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImageView,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so it can supply layout params. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception below names whichever view was missing
    // first.
    int id = R.id.backgroundImageView;
    ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
    if (backgroundImageView != null) {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input != null) {
        // The cast assumes the layout's root is a FrameLayout.
        return new DialogInputBinding((FrameLayout) rootView, backgroundImageView, input);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
