package co.belvirex.app.account.modules

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.di.app.ViewModelFactory
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

/**
 * The account feature as the app sees it: the factory of the account screens' view models.
 * It takes no assisted values; the app gets it through [accountFeature].
 */
class AccountFeatureImpl @AssistedInject constructor(
    val viewModelFactory: ViewModelFactory
) {

    /**
     * Takes no assisted values, and each create returns a new AccountFeatureImpl.
     */
    @AssistedFactory
    interface AccountFeatureImplFactory {
        fun create(): AccountFeatureImpl
    }

    /**
     * Empty until the account graph injects it. Reading the factory before that throws.
     */
    class EntryPoint {
        @Inject
        lateinit var accountFeatureImplFactory: AccountFeatureImplFactory
    }
}

/**
 * The account feature of the running app, made by the app's account graph.
 */
fun accountFeature(): AccountFeatureImpl = AccountFeatureImpl.EntryPoint()
    .also { BelvirexBaseApplication.instance.accountGraph.inject(it) }
    .accountFeatureImplFactory.create()
