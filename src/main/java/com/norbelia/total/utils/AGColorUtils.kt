/*
 * Builds an RGB colour picker in code: three SeekBars write into a shared channels array and
 * repaint a preview strip, and the positive button hands the current mix to the caller.
 */
package com.norbelia.total.utils

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R

/** The SDK's colour choosers. */
object AGColorUtils {

    /**
     * Lets the user mix the base colour of a light (or a filter) from red, green and blue, starting from
     * [initialColor]; [onChosen] gets the opaque colour chosen, and nothing happens when the dialog is cancelled.
     */
    fun onChooseLightBase(activity: FragmentActivity, initialColor: Int, onChosen: (Int) -> Unit) {
        // Sizes are in dp multiplied by density to get pixels; at density 2.0 the 20 dp padding
        // becomes 40 px.
        val density = activity.resources.displayMetrics.density
        val preview = View(activity)
        // The alpha of initialColor is dropped; only red, green and blue seed the bars, so the
        // chosen colour is always opaque.
        val channels = intArrayOf(Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor))
        val showPreview = { preview.setBackgroundColor(Color.rgb(channels[0], channels[1], channels[2])) }
        showPreview()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (20 * density).toInt()
            setPadding(padding, padding / 2, padding, 0)
            addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
            // The label order matches channels indices 0, 1 and 2, which each bar uses through its
            // index to write its own channel.
            listOf(R.string.color_channel_red, R.string.color_channel_green, R.string.color_channel_blue).forEachIndexed { index, label ->
                addView(TextView(activity).apply { setText(label) })
                addView(SeekBar(activity).apply {
                    max = 255
                    progress = channels[index]
                    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // The listener is set after the starting progress, so it fires only on
                        // later moves; each move updates its channel and repaints the preview at
                        // once.
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            channels[index] = progress
                            showPreview()
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                })
            }
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.choose_color)
            .setView(content)
            .setPositiveButton(R.string.confirm) { _, _ -> onChosen(Color.rgb(channels[0], channels[1], channels[2])) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
