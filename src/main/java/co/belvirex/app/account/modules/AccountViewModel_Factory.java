/*
 * Builds AccountViewModel from one provider per constructor parameter. get asks every provider for
 * a value on each call, so each call gives a new view model with the dependencies current at that
 * time. create keeps the providers, and newInstance takes values that are already resolved. The
 * argument order in both methods follows AccountViewModel's constructor.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.account.utils.helpers.ValidationHelper;
import co.belvirex.app.account.utils.usecases.AuthenticateUserUseCase;
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;
import co.belvirex.commondomain.global.BelvirexConfigurationInterface;
import co.belvirex.commondomain.interfaces.UserRepositoryInterface;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<ValidationHelper> validationHelper;
  private final Provider<UserRepositoryInterface> userRepository;
  private final Provider<BelvirexConfigurationInterface> belvirexConfiguration;
  private final Provider<ResourceRepositoryInterface> resourceRepository;
  private final Provider<AuthenticateUserUseCase> authenticateUser;
  /**
   * Gives the scope the view model launches sign-in and password recovery in.
   */
  private final Provider<CoroutineScope> authScope;
  private final Provider<MultipassIntegration> multipassIntegration;

  private AccountViewModel_Factory(Provider<ValidationHelper> validationHelper, Provider<UserRepositoryInterface> userRepository, Provider<BelvirexConfigurationInterface> belvirexConfiguration, Provider<ResourceRepositoryInterface> resourceRepository, Provider<AuthenticateUserUseCase> authenticateUser, Provider<CoroutineScope> authScope, Provider<MultipassIntegration> multipassIntegration) {
    this.validationHelper = validationHelper;
    this.userRepository = userRepository;
    this.belvirexConfiguration = belvirexConfiguration;
    this.resourceRepository = resourceRepository;
    this.authenticateUser = authenticateUser;
    this.authScope = authScope;
    this.multipassIntegration = multipassIntegration;
  }

  @Override
  public AccountViewModel get() {
    // Each provider is read exactly once per view model, in constructor order.
    return newInstance(validationHelper.get(), userRepository.get(), belvirexConfiguration.get(), resourceRepository.get(), authenticateUser.get(), authScope.get(), multipassIntegration.get());
  }

  public static AccountViewModel_Factory create(Provider<ValidationHelper> validationHelper, Provider<UserRepositoryInterface> userRepository, Provider<BelvirexConfigurationInterface> belvirexConfiguration, Provider<ResourceRepositoryInterface> resourceRepository, Provider<AuthenticateUserUseCase> authenticateUser, Provider<CoroutineScope> authScope, Provider<MultipassIntegration> multipassIntegration) {
    return new AccountViewModel_Factory(validationHelper, userRepository, belvirexConfiguration, resourceRepository, authenticateUser, authScope, multipassIntegration);
  }

  /**
   * Used by get, and by any code that already holds all seven values.
   */
  public static AccountViewModel newInstance(ValidationHelper validationHelper, UserRepositoryInterface userRepository, BelvirexConfigurationInterface belvirexConfiguration, ResourceRepositoryInterface resourceRepository, AuthenticateUserUseCase authenticateUser, CoroutineScope authScope, MultipassIntegration multipassIntegration) {
    return new AccountViewModel(validationHelper, userRepository, belvirexConfiguration, resourceRepository, authenticateUser, authScope, multipassIntegration);
  }
}
