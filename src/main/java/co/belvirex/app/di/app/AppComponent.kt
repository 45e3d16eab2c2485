/*
 * Builds the pages repository and the custom-block action listener by hand, for code that reaches
 * them through the application instance, as CartViewModel does.
 */
package co.belvirex.app.di.app

import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.customblock.CustomBlockActionListenerImpl
import co.belvirex.commondomain.interfaces.CustomBlockActionListener
import co.belvirex.commondomain.usecases.GetCustomerIdentityUseCase
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonservices.datasources.pages.PagesDataSource
import co.belvirex.commonservices.repositories.pages.PagesRepository
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface

/** App-wide objects outside the Dagger graphs; each read builds one on the current base URL. */
class AppComponent {
    /**
     * The type is nullable, yet the getter never yields null. Each read makes a new
     * RetrofitHelper, data source and repository, so a caller that reads it once, as
     * CartViewModel's default does, keeps a single repository.
     */
    val pagesRepository: PagesRepositoryInterface?
        get() = PagesRepository(
            PagesDataSource(AppSwitchRepository, PagesApiModule.providesPagesService(RetrofitHelper())),
            LogHelper
        )

    /**
     * Each read also makes a new listener, wired to UserRepository and AppNavigator.
     */
    val customBlockActionListener: CustomBlockActionListener
        get() = CustomBlockActionListenerImpl(GetCustomerIdentityUseCase(UserRepository), AppNavigator)
}
