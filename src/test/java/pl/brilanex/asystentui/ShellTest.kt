package pl.brilanex.asystentui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ShellTest : AppTest() {
    @Test
    fun startLoadsTheWebAppWithTheBridge() {
        assertEquals(UI.getApiURL(), shadowOf(home.webView).lastLoadedUrl)
        assertEquals("1.28.11", ui.getVersion())
    }
}
