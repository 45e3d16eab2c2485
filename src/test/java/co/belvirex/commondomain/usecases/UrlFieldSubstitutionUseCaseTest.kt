/*
 * Runs UrlFieldSubstitutionUseCase on URL templates with a fake user repository. It checks that
 * {{email}} becomes the stored email and that text between {{#sha256}} and {{/sha256}} becomes its
 * SHA-256 hex digest, also when no closing tag follows or no email is stored.
 */
package co.belvirex.commondomain.usecases

import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlFieldSubstitutionUseCaseTest {

    /**
     * Builds the use case around an anonymous repository whose only varying answer is the email,
     * then invokes it on url at once; user and token are always null.
     */
    private fun substitute(email: String?, url: String) = UrlFieldSubstitutionUseCase(object : UserRepositoryInterface {
        override suspend fun getUser(): Storefront.Customer? = null
        override fun getUserEmail() = email
        override val isUserLoggedIn = email != null
        override fun getUserToken(): UserToken? = null
    })(url)

    @Test
    fun fillsEmailAndHashesSegmentsAfterEmail() {
        assertEquals("https://s.example/?e=abc&h=$SHA_ABC&x=1",
            substitute("abc", "https://s.example/?e={{email}}&h={{#sha256}}{{email}}{{/sha256}}&x=1"))
    }

    @Test
    fun unclosedSegmentHashesToTheEnd() {
        // With no {{/sha256}}, everything after the opening tag, here the literal abc, is hashed.
        assertEquals("p$SHA_ABC", substitute("abc", "p{{#sha256}}abc"))
    }

    @Test
    fun noStoredEmailBecomesEmpty() {
        // A null email is substituted as an empty string, so the hashed segment is the digest of
        // empty input.
        assertEquals("e=&h=$SHA_EMPTY", substitute(null, "e={{email}}&h={{#sha256}}{{email}}{{/sha256}}"))
    }

    private companion object {
        const val SHA_ABC = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"
        const val SHA_EMPTY = "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855"
    }
}
