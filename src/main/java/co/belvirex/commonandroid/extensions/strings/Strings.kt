package co.belvirex.commonandroid.extensions.strings

import android.graphics.Color
import java.security.MessageDigest

/** The colour the string names ("#RRGGBB", "#AARRGGBB" or a colour name), or null. */
val String.asColor: Int?
    get() = try {
        // parseColor rejects unknown input with IllegalArgumentException, which becomes null here.
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }

/** Lower-case hex SHA-256 digest of the UTF-8 bytes. */
fun String.asSHA256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
