/*
 * Checks that IntegerVersionSignature instances with equal versions are equal, hash alike and
 * write the same bytes into a disk cache key, while a different version changes the key.
 */
package co.belvirex.app.utils.glide

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.MessageDigest

class IntegerVersionSignatureTest {

    /**
     * Feeds the signature into a new SHA-256 digest and returns the digest bytes.
     */
    private fun key(version: Int) = MessageDigest.getInstance("SHA-256")
        .also { IntegerVersionSignature(version).updateDiskCacheKey(it) }.digest()

    @Test
    fun sameVersionIsSameKeyAndNewVersionChangesIt() {
        assertEquals(IntegerVersionSignature(3), IntegerVersionSignature(3))
        assertEquals(IntegerVersionSignature(3).hashCode(), IntegerVersionSignature(3).hashCode())
        assertNotEquals(IntegerVersionSignature(3), IntegerVersionSignature(4))
        // The arrays are compared as lists because array equals only checks identity.
        assertEquals(key(3).toList(), key(3).toList())
        assertFalse(key(3).contentEquals(key(4)))
    }
}
