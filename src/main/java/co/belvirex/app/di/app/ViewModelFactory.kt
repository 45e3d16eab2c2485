/*
 * Looks up the requested view-model class in an injected map and returns what the matching
 * provider gives, failing at once when the class has no entry.
 */
package co.belvirex.app.di.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/** Creates view models from the providers of a graph, by class. */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class, so a subclass or superclass of a mapped key finds nothing and
        // throws IllegalArgumentException.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No view model provider for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
