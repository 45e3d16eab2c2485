/*
 * Checks RawPDPBlock's typed readers over a JSON metadata object. Values are read both at the top
 * level and under a nested vendor object. When the key or the vendor object is missing, each
 * reader must give null, an empty list or the default the caller passes.
 */
package co.belvirex.commondomain.settings

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RawPDPBlockTest {

    private fun block(metadata: String) = RawPDPBlock(metadata = JsonParser.parseString(metadata).asJsonObject)

    @Test
    fun readsTypedValuesFromMetadataAndVendor() {
        val block = block("""{"url":"https://b.example","multiplier":1.5,"vendor":{"id":"v1","tags":["a","b"]}}""")
        assertEquals("https://b.example", block.getFromMetadata("url"))
        assertEquals(1.5f, block.getFromMetadataAsFloat("multiplier"))
        assertEquals("v1", block.getFromVendor("id"))
        assertEquals(listOf("a", "b"), block.getFromVendorAsListOfStrings("tags"))
    }

    @Test
    fun missingKeysAndNonObjectVendorGiveDefaults() {
        // vendor is a plain string here rather than an object, so every vendor lookup must fall
        // back to its default instead of throwing.
        val block = block("""{"vendor":"plain"}""")
        assertNull(block.getFromMetadata("url"))
        assertNull(block.getFromVendor("id"))
        assertEquals(emptyList<String>(), block.getFromVendorAsListOfStrings("tags"))
        assertEquals(true, block.getFromMetadataAsBoolean("flag", true))
        // The block is built with no arguments at all, and the features reader must still return
        // the default it is handed.
        assertEquals(false, RawPDPBlock().getFromFeaturesAsBoolean("flag", false))
    }
}
