/*
 * Opens the language page and reads its Compose semantics tree to find which rows carry the
 * "Current language" check. It then picks Spanish and checks that the choice is stored under
 * "ag_language" and applied to the default locale and to the resource configuration. A freshly
 * opened page must mark the same row.
 */
package com.norbelia.total.activity

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.total.bean.AGUILang
import com.norbelia.total.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.click
import testing.composeNodes
import testing.layOut
import testing.open
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguagePageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Picking a language changes the process-wide default locale, so the locale in force when the
     * test started is kept and put back after it, before other tests run.
     */
    private val systemLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    /**
     * This collects the node's own texts and then those of its descendants, depth first. For
     * example, if the check's parent holds a "Español" text child, walking up from the check finds
     * ["Español"] there, and checked() turns it into "Español".
     */
    private fun SemanticsNode.subtreeTexts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.subtreeTexts() }

    /** The languages whose row holds the "current language" check: the nearest texts around each check. */
    private fun android.app.Activity.checked(): List<String> = composeNodes()
        .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Current language") == true }
        .map { check -> generateSequence(check) { it.parent }.map { it.subtreeTexts() }.first { it.isNotEmpty() }.joinToString() }

    @Test
    fun pickingALanguageAppliesAndKeepsItAndTheListMarksIt() {
        val page = open(Intent(app, AGLanguageComposeActivity::class.java)).apply { layOut() }
        // Before any pick, no row is marked.
        assertEquals(emptyList<String>(), page.checked())

        page.click("Español")
        assertEquals("es", MMKVUtils.get("ag_language", AGUILang::class.java)!!.langIsoCode)
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", app.resources.configuration.locales[0].language)
        // A new instance of the page reads the stored choice back and marks Spanish alone.
        assertEquals(listOf("Español"), open(Intent(app, AGLanguageComposeActivity::class.java)).apply { layOut() }.checked())
    }
}
