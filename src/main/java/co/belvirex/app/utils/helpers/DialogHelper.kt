/*
 * Builds two kinds of AlertDialog: a text-input dialog whose background can be swapped for an
 * image loaded by Glide, and a plain message dialog with an OK button. inputDialog shows the
 * dialog first, then sets the placeholder background, then starts the image load, so a loaded
 * image replaces the placeholder.
 */
package co.belvirex.app.utils.helpers

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import co.belvirex.commonui.databinding.DialogInputBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object DialogHelper {

    /**
     * Shows a one-field dialog whose positive button hands the typed text to [dismissListener].
     * Its background is [placeholderDrawable] until the image at [backgroundUrl] loads.
     */
    fun inputDialog(
        activity: Activity,
        title: String,
        positiveButton: String,
        backgroundUrl: String?,
        @DrawableRes placeholderDrawable: Int?,
        placeHolderText: String?,
        isTextCentered: Boolean,
        dismissListener: (String) -> Unit
    ): DialogInputBinding {
        val binding = DialogInputBinding.inflate(activity.layoutInflater)
        binding.input.hint = placeHolderText
        if (isTextCentered) binding.input.gravity = Gravity.CENTER
        // show() both displays the dialog and returns it, so its window exists for the background
        // calls below.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(positiveButton) { _, _ -> dismissListener(binding.input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        placeholderDrawable?.let { dialog.window?.setBackgroundDrawableResource(it) }
        // With no URL the placeholder, or the default background, stays; Glide.with(binding.root)
        // binds the load to the lifecycle of the view's host.
        backgroundUrl?.let {
            Glide.with(binding.root).load(it).into(object : CustomTarget<Drawable>() {
                // The elvis turns a missing window into Unit, since this expression is the
                // function's return value.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                    dialog.window?.setBackgroundDrawable(resource) ?: Unit

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
        // Returned so the caller can read or restyle the input field.
        return binding
    }

    fun showAlertDialog(activity: Activity, title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
