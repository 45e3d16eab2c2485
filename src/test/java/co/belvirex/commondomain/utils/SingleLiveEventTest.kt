/*
 * Checks under Robolectric that SingleLiveEvent hands each value to one observer only. A second
 * observer registered later receives neither the value set before it nor the next one.
 */
package co.belvirex.commondomain.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SingleLiveEventTest {

    private val owner = object : LifecycleOwner {
        // The registry is moved straight to RESUMED so LiveData treats observers as active and
        // delivers values at once.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun deliversEachValueOnce() {
        val event = SingleLiveEvent<String>()
        val received = mutableListOf<String?>()
        event.observe(owner) { received += "first:$it" }
        event.value = "a"
        event.observe(owner) { received += "second:$it" }
        event.value = "b"
        assertEquals(listOf("first:a", "first:b"), received)
    }
}
