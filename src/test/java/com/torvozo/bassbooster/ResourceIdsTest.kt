/*
 * Checks that fixed numeric resource ids, one per resource type, resolve to the expected type and
 * entry names under Robolectric with a plain Application, and that the R constant for one string
 * equals its numeric id.
 */
package com.torvozo.bassbooster

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun numericIdsOfEachTypeResolveToTheirResources() {
        val res = context.resources
        // Each id is resolved as type name, "/", entry name: 2131558520 must give "layout" and
        // "item_category", joined as "layout/item_category". An id with no resource makes the
        // getResource* calls throw and fail the test.
        mapOf(
            2130771980 to "anim/connect_button_anim", 0x7f040002 to "attr/firstImage",
            2131099743 to "color/search_highlight", 2131166849 to "dimen/thumb_width",
            2131232624 to "drawable/ic_system_default_language", 2131362273 to "id/category_icon",
            2131558520 to "layout/item_category", 2131886083 to "string/is_open_first_app",
            2132082693 to "xml/remote_config_defaults",
        ).forEach { (id, name) -> assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id)) }
        // a numeric id and a named resource of the same meaning are one resource
        assertEquals(R.string.is_open_first_app, 2131886083)
    }
}
