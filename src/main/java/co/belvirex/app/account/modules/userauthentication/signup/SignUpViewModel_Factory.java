/*
 * Builds SignUpViewModel instances for the dependency graph. It keeps one Provider per constructor
 * argument. Each get() asks every provider once and passes the results, in constructor order, to
 * newInstance, so each call yields a new view model. The constructor is private, so create is the
 * way to make the factory.
 */
package co.belvirex.app.account.modules.userauthentication.signup;

import co.belvirex.app.account.utils.helpers.ValidationHelper;
import co.belvirex.app.account.utils.usecases.CreateAccountAndAuthenticateUseCase;
import co.belvirex.app.models.sailthru.SailthruIntegration;
import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;
import co.belvirex.app.utils.repositories.versions.VersionsRepositoryInterface;
import co.belvirex.commondomain.global.BelvirexConfigurationInterface;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<CreateAccountAndAuthenticateUseCase> createAccount;
  private final Provider<ValidationHelper> validationHelper;
  private final Provider<ResourceRepositoryInterface> resourceRepository;
  /**
   * The coroutine scope in which the view model launches account creation comes from this
   * provider.
   */
  private final Provider<CoroutineScope> authScope;
  private final Provider<VersionsRepositoryInterface> versionsRepository;
  private final Provider<PreferencesHelperInterface> preferencesHelper;
  private final Provider<BelvirexConfigurationInterface> belvirexConfiguration;
  /**
   * The view model's parameter for this value is nullable, so a null from this provider is passed
   * through as is.
   */
  private final Provider<SailthruIntegration> sailthruIntegration;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  private SignUpViewModel_Factory(Provider<CreateAccountAndAuthenticateUseCase> createAccount, Provider<ValidationHelper> validationHelper, Provider<ResourceRepositoryInterface> resourceRepository, Provider<CoroutineScope> authScope, Provider<VersionsRepositoryInterface> versionsRepository, Provider<PreferencesHelperInterface> preferencesHelper, Provider<BelvirexConfigurationInterface> belvirexConfiguration, Provider<SailthruIntegration> sailthruIntegration) {
    this.createAccount = createAccount;
    this.validationHelper = validationHelper;
    this.resourceRepository = resourceRepository;
    this.authScope = authScope;
    this.versionsRepository = versionsRepository;
    this.preferencesHelper = preferencesHelper;
    this.belvirexConfiguration = belvirexConfiguration;
    this.sailthruIntegration = sailthruIntegration;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are queried on each call, so their own scoping decides whether arguments are
    // shared between view models.
    return newInstance(createAccount.get(), validationHelper.get(), resourceRepository.get(), authScope.get(), versionsRepository.get(), preferencesHelper.get(), belvirexConfiguration.get(), sailthruIntegration.get());
  }

  /**
   * Wraps the providers without calling them; this is the way to build the factory.
   */
  public static SignUpViewModel_Factory create(Provider<CreateAccountAndAuthenticateUseCase> createAccount, Provider<ValidationHelper> validationHelper, Provider<ResourceRepositoryInterface> resourceRepository, Provider<CoroutineScope> authScope, Provider<VersionsRepositoryInterface> versionsRepository, Provider<PreferencesHelperInterface> preferencesHelper, Provider<BelvirexConfigurationInterface> belvirexConfiguration, Provider<SailthruIntegration> sailthruIntegration) {
    return new SignUpViewModel_Factory(createAccount, validationHelper, resourceRepository, authScope, versionsRepository, preferencesHelper, belvirexConfiguration, sailthruIntegration);
  }

  /**
   * Calls the constructor directly with ready values, for callers that already hold the
   * dependencies.
   */
  public static SignUpViewModel newInstance(CreateAccountAndAuthenticateUseCase createAccount, ValidationHelper validationHelper, ResourceRepositoryInterface resourceRepository, CoroutineScope authScope, VersionsRepositoryInterface versionsRepository, PreferencesHelperInterface preferencesHelper, BelvirexConfigurationInterface belvirexConfiguration, SailthruIntegration sailthruIntegration) {
    return new SignUpViewModel(createAccount, validationHelper, resourceRepository, authScope, versionsRepository, preferencesHelper, belvirexConfiguration, sailthruIntegration);
  }
}
