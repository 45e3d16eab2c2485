/*
 * Extends MutableLiveData so that each set value reaches an observer at most once. setValue raises
 * a pending flag, and the wrapping observer delivers the value only if it can atomically clear
 * that flag. A re-registered observer therefore does not get the last value again. With several
 * observers, only the first one to clear the flag is notified, which is why a warning is logged
 * when more are registered.
 */
package co.belvirex.commondomain.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A Single Live Event, for posting value that should be
 * consumed immediately
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogHelper.logWarning(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Observe the internal MutableLiveData
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, because the observers are dispatched from
        // inside that call.
        pending.set(true)
        super.setValue(value)
    }

    fun call() {
        // Emits null as a signal with no payload; postCall does the same from any thread through
        // postValue.
        value = null
    }

    fun postCall() {
        postValue(null)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
