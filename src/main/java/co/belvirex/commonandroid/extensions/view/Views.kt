package co.belvirex.commonandroid.extensions.view

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Sets the height to the width times [multiplier] once the view has a width.
 */
fun View.setMultiplier(multiplier: Float) {
    // Runs once, now if already laid out, else on the next layout. Later width changes are not
    // followed. Example: width 300 × 0.5 gives height 150.
    doOnLayout { view ->
        view.updateLayoutParams { height = (view.width * multiplier).toInt() }
    }
}

/**
 * Ignores clicks that come within [SAFE_CLICK_INTERVAL_MS] of the last handled one.
 */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    // Starting one interval back lets the very first click through.
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    // lastClick belongs to this listener, so each view is throttled on its own.
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Uses elapsedRealtime, so changes to the wall clock do not affect the interval.
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onClick(it)
        }
    }
}

private const val SAFE_CLICK_INTERVAL_MS = 1000L
