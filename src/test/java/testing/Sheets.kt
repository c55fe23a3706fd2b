package testing

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The dialog fragment (a bottom sheet) shown under [tag]. */
fun FragmentActivity.sheet(tag: String): DialogFragment {
    idle()
    // Null, and so a failure, both when nothing is under tag and when the fragment there is not a
    // DialogFragment.
    return checkNotNull(supportFragmentManager.findFragmentByTag(tag) as? DialogFragment) { "no sheet $tag" }
}

private fun SemanticsNode.allNodes(): Sequence<SemanticsNode> = sequence {
    yield(this@allNodes)
    children.forEach { yieldAll(it.allNodes()) }
}

private fun DialogFragment.nodes(): List<SemanticsNode> {
    idle()
    // dialog is null before the fragment creates it and after it is dismissed.
    val root = checkNotNull(dialog?.window?.decorView) { "the sheet is not shown" }
    return root.allViews().filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.allNodes() }.toList()
}

/**
 * Falls back to the content description, so an icon-only button is found by it.
 */
private fun SemanticsNode.label(): String? =
    config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")

/** Every text and description the sheet shows. */
fun DialogFragment.texts(): List<String> = nodes().mapNotNull { it.label() }.filter { it.isNotBlank() }

private fun SemanticsNode.clickTarget(): SemanticsNode? =
    generateSequence(this) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

/** Clicks the first thing in the sheet that shows [text] and can be clicked (itself or around it). */
fun DialogFragment.click(text: String) {
    // A match with no clickable node around it is passed over, and the next match is tried.
    val target = nodes().filter { it.label() == text }.firstNotNullOfOrNull { it.clickTarget() }
        ?: error("No clickable \"$text\" in the sheet: ${texts()}")
    checkNotNull(target.config[SemanticsActions.OnClick].action).invoke()
    idle()
}

private fun List<SemanticsNode>.typeInto(label: String, value: String) {
    // Only the first node with this label is used.
    val labelled = firstOrNull { it.label() == label } ?: error("No \"$label\" field: ${mapNotNull { it.label() }}")
    // Searches the label's subtree first, then its ancestors. This finds a label placed inside a
    // field as well as a field that wraps its label.
    val field = (labelled.allNodes() + generateSequence(labelled) { it.parent })
        .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("\"$label\" is no text field")
    // SetText replaces the field's whole content.
    checkNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString(value))
    idle()
}

/** Types [value] into the sheet's field labelled or described by [label]. */
fun DialogFragment.type(label: String, value: String) = nodes().typeInto(label, value)

/** Types [value] into the screen's field labelled or described by [label]. */
fun android.app.Activity.type(label: String, value: String) {
    idle()
    composeNodes().typeInto(label, value)
}

/** Types [value] into the edit field of the dialog on screen (a DialogX InputDialog). */
fun android.app.Activity.typeInDialog(value: String) {
    idle()
    // This is a View EditText, not Compose: the first shown one is used.
    val field = window.decorView.allViews().filterIsInstance<android.widget.EditText>().firstOrNull { it.isShown }
        ?: error("no edit field on screen")
    // setText replaces the content at once, with no key events.
    field.setText(value)
    idle()
}

/** Scrolls the screen's list to its end (a lazy list composes only what is in view). */
fun android.app.Activity.scrollToEnd() {
    idle()
    val list = composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        ?: error("no scrolling list on screen")
    // The distance is beyond any list's length, so the list stops at its end in one step.
    checkNotNull(list.config[SemanticsActions.ScrollBy].action).invoke(0f, 100_000f)
    idle()
}
