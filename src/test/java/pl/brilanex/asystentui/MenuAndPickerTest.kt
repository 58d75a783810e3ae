/*
 * Tests the fullscreen menu and the date and time pickers through the page bridge. setViewState
 * supplies the menu's items, and showFullscreenMenu starts the menu activity, which the test
 * builds from the intent MainActivity started. Each picker dialog is answered by pressing its
 * positive button. The chosen values return to the page as events carrying the request id.
 */
package pl.brilanex.asystentui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.brilanex.asystentui.controls.FullscreenMenuButton
import pl.brilanex.asystentui.ui.menu.FullscreenMenuActivity

class MenuAndPickerTest : AppTest() {
    /**
     * Robolectric does not launch started activities, so the test takes the intent from
     * MainActivity's shadow and builds FullscreenMenuActivity from it.
     */
    private fun openMenu(): FullscreenMenuActivity {
        ui.showFullscreenMenu()
        val started = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(FullscreenMenuActivity::class.java, started).setup().get()
    }

    @Test
    fun fullscreenMenuItemOpensItsUrlAndCloses() {
        ui.setViewState("{'fullScreenMenu': {'items': [{'name': 'a', 'caption': 'Zamówienia', 'url': 'https://api.v2.examplehost.example/a'}," +
            " {'name': 'b', 'caption': 'Pomoc', 'url': 'https://api.v2.examplehost.example/b'}]}}")
        val menu = openMenu()
        val container = menu.findViewById<android.widget.LinearLayout>(R.id.menu_items_container)
        assertEquals(2, container.childCount)
        (container.getChildAt(1) as FullscreenMenuButton).performClick()
        // Clicking the second item loads its URL in the home WebView and finishes the menu
        // activity, as MenuButtonClickListener kind 0 does.
        assertEquals("https://api.v2.examplehost.example/b", shadowOf(home.webView).lastLoadedUrl)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun emptyMenuShowsNoItemsAndBackCloses() {
        ui.setViewState("{'fullScreenMenu': {'items': []}}")
        val menu = openMenu()
        assertEquals(0, menu.findViewById<android.widget.LinearLayout>(R.id.menu_items_container).childCount)
        menu.findViewById<android.view.View>(R.id.back).performClick()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun pickersSendTheChosenValueWithTheRequestId() {
        // DatePickerDialog months are zero-based, so 11 is December, which gives 2026-12-24 below.
        ui.getDate("{'id': 'd1'}")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 24) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ui.getTime("{'id': 't1'}")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // getDateTime shows a date picker and then a time picker; each is confirmed before the
        // next one is fetched as the latest dialog.
        ui.getDateTime("{'id': 'dt1'}")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 31) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(23, 59) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2026-12-24", events("getDate").single()["date"].asString)
        assertEquals("d1", events("getDate").single()["id"].asString)
        assertEquals("07:05", events("getTime").single()["time"].asString)
        // The combined value carries seconds, here 00, while getTime gives only hours and minutes.
        assertEquals("2026-12-31 23:59:00", events("getDateTime").single()["dateTime"].asString)
    }
}
