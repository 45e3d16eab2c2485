/*
 * Looks up the current user and, if there is one, copies its email, first name and raw id (from
 * RawIdHelper) into a customer identity block; with no user it returns null.
 */
package co.belvirex.commondomain.usecases

import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockCustomerIdentity
import co.belvirex.datamodel.helpers.RawIdHelper

import javax.inject.Inject

class GetCustomerIdentityUseCase @Inject constructor(
    private val userRepository: UserRepositoryInterface,
) {

    suspend operator fun invoke(): CustomBlockCustomerIdentity? =
        userRepository.getUser()?.let {
            CustomBlockCustomerIdentity(
                emailAddress = it.email,
                firstName = it.firstName,
                customerId = RawIdHelper.rawId(it),
            )
        }

}
