package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The activity class an explicit intent names. */
@Suppress("UNCHECKED_CAST")
fun activityClass(intent: android.content.Intent): Class<Activity> = Class.forName(intent.component!!.className) as Class<Activity>

/** Runs what is queued on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** This view and every view inside it. */
fun View.allViews(): Sequence<View> = sequence {
    // Yields the view itself first, then its children depth first.
    yield(this@allViews)
    if (this@allViews is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).allViews())
}

private fun SemanticsNode.allNodes(): Sequence<SemanticsNode> = sequence {
    yield(this@allNodes)
    children.forEach { yieldAll(it.allNodes()) }
}

/** The Compose semantics nodes of every composition in the window. */
fun Activity.composeNodes(): List<SemanticsNode> = window.decorView.allViews()
    .filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.allNodes() }
    .toList()

/**
 * Text comes first. EditableText is the fallback, so a field's typed content is matched too. The
 * parts are joined with no separator.
 */
private fun SemanticsNode.text(): String? =
    config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text

/**
 * Runs what is queued, then measures and lays out the window's Compose content as a drawn frame would: a lazy list
 * composes the items it shows only when measured, and no frame is drawn here.
 */
fun Activity.layOut() {
    // Idling first lets pending recomposition run before measuring.
    idle()
    window.decorView.allViews().filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
    // Runs what measuring posted, such as the newly composed items.
    idle()
}

/** Every text the screen shows: shown TextViews and Compose texts. */
fun Activity.texts(): List<String> {
    idle()
    val viewTexts = window.decorView.allViews()
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    // View texts come before Compose texts. Blank entries are dropped.
    return (viewTexts + composeNodes().mapNotNull { it.text() }).filter { it.isNotBlank() }.toList()
}

/** Clicks the view or the Compose node that shows [text] (or the nearest clickable node around it). */
fun Activity.click(text: String) {
    idle()
    // Views are tried before Compose. Only a shown TextView whose whole text equals text matches.
    window.decorView.allViews().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }?.let {
        var view: View? = it
        // Climbs to the nearest clickable ancestor, such as a row around a label. If there is
        // none, the TextView itself is clicked.
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: it).performClick()
        idle()
        return
    }
    val node = composeNodes().firstOrNull { it.text() == text } ?: error("No \"$text\" on screen: ${texts()}")
    var target: SemanticsNode? = node
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$text\" is not clickable" }.action?.invoke()
    idle()
}

/** Clicks the Compose node whose content description is [description] (or the nearest clickable node around it). */
fun Activity.clickDescribed(description: String) {
    idle()
    // ContentDescription is a list: it matches when any entry equals description.
    val node = composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        ?: error("Nothing described \"$description\" on screen: ${texts()}")
    var target: SemanticsNode? = node
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$description\" is not clickable" }.action?.invoke()
    idle()
}

/** Scrolls the screen's scrollable Compose list down until [text] shows (a lazy list composes only what shows). */
fun Activity.scrollTo(text: String) {
    // At most 20 steps of 300 px down, 6000 px in all, before failing.
    repeat(20) {
        // texts() idles, so the previous scroll's items are composed before the check.
        if (text in texts()) return
        // Takes the first scrollable node in tree order, even when the screen has several.
        val list = composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: error("Nothing scrolls to \"$text\"")
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 300f)
    }
    error("No \"$text\" on screen: ${texts()}")
}
