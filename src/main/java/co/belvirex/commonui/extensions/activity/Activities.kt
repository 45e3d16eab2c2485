package co.belvirex.commonui.extensions.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard of the focused view, or of the window when nothing has focus. */
fun Activity.hideKeyboard() {
    // The fallback View has no window token, so the hide call then does nothing.
    val view = currentFocus ?: window?.decorView ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
