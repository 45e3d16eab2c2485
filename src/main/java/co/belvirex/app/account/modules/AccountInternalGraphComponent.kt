package co.belvirex.app.account.modules

import androidx.fragment.app.Fragment
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment
import co.belvirex.app.di.app.IntegrationComponent
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import dagger.BindsInstance
import dagger.Component

/**
 * Account DI graph (implemented by DaggerAccountInternalGraphComponent): the sign-in and sign-up
 * view models with their use cases, built on the app's IntegrationComponent.
 */
@Component(dependencies = [IntegrationComponent::class], modules = [InternalAccountFeature::class])
interface AccountInternalGraphComponent {

    /**
     * Fills the entry point's factory field.
     */
    fun inject(featureImplementation: AccountFeatureImpl.EntryPoint)

    /**
     * Fills the sign-up fragment's injected fields.
     */
    fun inject(signUpFragment: SignUpFragment)

    @Component.Builder
    interface Builder {
        // Nullable, so a null cache can be bound, and anything injecting it must accept null.
        @BindsInstance
        fun hybridPageCache(hybridPageCache: HybridPageCacheInterface?): Builder

        @BindsInstance
        fun belvirexBaseApplication(application: BelvirexBaseApplication): Builder

        // Supplies everything IntegrationComponent exposes to this graph.
        fun integrationComponent(component: IntegrationComponent): Builder

        fun build(): AccountInternalGraphComponent
    }
}

/**
 * The account graph the app built once at start.
 */
fun Fragment.internalGraph(): AccountInternalGraphComponent =
    BelvirexBaseApplication.instance.accountGraph
