/*
 * Fills in a URL template. First it puts the current user's email in place of every email
 * placeholder. Then it replaces each segment between the SHA-256 start and end markers with the
 * result of asSHA256 on that segment's text. The email step runs first, so a hashed segment that
 * wraps the email placeholder is hashed over the real email address. The hashing pass walks the
 * string with a cursor and copies plain text through unchanged.
 */
package co.belvirex.commondomain.usecases

import co.belvirex.commonandroid.extensions.strings.asSHA256
import co.belvirex.commondomain.interfaces.UserRepositoryInterface

import javax.inject.Inject

class UrlFieldSubstitutionUseCase @Inject constructor(
    private val userRepository: UserRepositoryInterface
) {

    operator fun invoke(url: String) =
        substituteSHA256(
            substituteEmail(url)
        )


    private fun substituteEmail(input: String): String {
        // Every occurrence is replaced. If the repository has no email, each placeholder simply
        // disappears.
        return input.replace(emailToken, getUserEmail())
    }

    private fun substituteSHA256(input: String): String {
        val stringBuilder = StringBuilder()
        var currentIndex = 0

        while (currentIndex < input.length) {
            // Indexes of the beginning of hashing segments
            val hashStartIndex = input.indexOf(hashStartToken, startIndex = currentIndex)
            // With no start marker left, the rest of the input is copied as it is, and the loop
            // ends because the cursor is moved to the end.
            if (hashStartIndex == -1) {
                // No more hashing segments
                stringBuilder.append(input.substring(currentIndex))
                currentIndex = input.length
                continue
            }
            // Copying remaining characters before hash segment
            val substringBefore = input.substring(currentIndex, hashStartIndex)
            if (substringBefore.isNotEmpty()) {
                stringBuilder.append(substringBefore)
            }
            val tokenStartIndex = hashStartIndex + hashStartToken.length

            val tokenEndIndex = input.indexOf(hashEndToken, tokenStartIndex)
            // An unclosed segment hashes everything after the start marker to the end of the
            // input. For example, "a{{#sha256}}xyz" becomes "a" followed by asSHA256 of "xyz".
            if (tokenEndIndex == -1) {
                // No closing segment - copying remaining characters as hash
                val remaining = input.substring(tokenStartIndex)
                stringBuilder.append(remaining.asSHA256())
                currentIndex = input.length
                continue
            }

            // Copying hashed segment
            stringBuilder.append(
                input.substring(tokenStartIndex, tokenEndIndex).asSHA256()
            )
            // The cursor moves past the end marker, so neither marker is ever copied into the
            // output.
            currentIndex = tokenEndIndex + hashEndToken.length
        }

        return stringBuilder.toString()
    }

    private fun getUserEmail(): String {
        return userRepository.getUserEmail() ?: ""
    }

    private companion object {
        const val emailToken = "{{email}}"
        const val hashStartToken = "{{#sha256}}"
        const val hashEndToken = "{{/sha256}}"
    }
}
