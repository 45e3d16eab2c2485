package co.belvirex.app.utils.glide

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Being a data class, two signatures with the same version are equal, so Glide treats them as one
 * cache key; bumping the version invalidates cached images.
 */
data class IntegerVersionSignature(private val currentVersion: Int) : Key {

    /**
     * An Integer Signature to control what image should be served by Glide.
     * The version is written into a 32 byte buffer that is fed into the disk cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(32).putInt(currentVersion).array())
    }
}
