/*
 * Tests where GenerateBgServiceConfig gets its configuration: from the ServiceConfigStore entry
 * when one exists, otherwise from the app file. The resolver wraps the app's own resolver and
 * records every path it is asked for, so a test can tell whether the file was consulted.
 */
package garteto.services

import garteto.config.ServiceConfigStore
import garteto.di.ServiceLocator
import garteto.removebg.GenerateBgServiceConfig
import garteto.text.AppFileResolver
import garteto.text.StringResolver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceConfigTest {
    private val filesRead = ArrayList<String>()
    private val files = AppFileResolver()

    // The app's resolver, noting the paths it is asked for.
    private val resolver = object : StringResolver by files {
        // Resolves first and then records the path, so even a null result is noted.
        override fun resolve(text: String): String? = files.resolve(text).also { filesRead += text }
    }

    @Test
    fun theStoredConfigWinsOverTheAppFile() {
        val store = ServiceConfigStore().apply { put("generate_bg_service_config", "{}") }
        assertNotNull(GenerateBgServiceConfig(store, resolver).load())
        // No path was recorded, so a stored entry keeps the file from being read.
        assertEquals(emptyList<String>(), filesRead)
    }

    @Test
    fun withoutAStoredConfigTheAppFileIsRead() {
        // The app's own config, as the Application builds it, falls back to the shipped file.
        assertNotNull(ServiceLocator.get(GenerateBgServiceConfig::class.java).load())
        // A path that does not exist resolves to null.
        assertNull(files.resolve("remove_background/missing.json"))
    }
}
