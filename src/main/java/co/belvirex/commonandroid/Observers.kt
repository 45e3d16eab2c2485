package co.belvirex.commonandroid

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the LiveData of [pair] with its handler. A Fragment observes with its view lifecycle,
 * so the observer goes away with the view; any other owner observes with its own lifecycle.
 */
fun <T> LifecycleOwner.setupObserver(pair: Pair<LiveData<T>, (T) -> Unit>) {
    // viewLifecycleOwner throws when the Fragment has no view, so call this only once its view
    // exists.
    val owner = (this as? Fragment)?.viewLifecycleOwner ?: this
    pair.first.observe(owner) { pair.second(it) }
}
