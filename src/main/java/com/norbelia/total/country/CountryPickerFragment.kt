/*
 * Draws a search field over a list of the countries that Country.load read, filtered on each
 * composition from the current query. Tapping a row hands that country to the callback set by
 * newInstance, then closes the dialog. The list is empty when Country.load has not run or destroy
 * has cleared it, so load must come before the picker is shown.
 */
package com.norbelia.total.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.norbelia.total.R
import com.norbelia.total.ui.compose.components.AGThemeCompose

/** The area-code picker: the countries of [Country.load], searchable by name or code. */
class CountryPickerFragment : DialogFragment() {
    /**
     * Set only by newInstance; when the fragment is built any other way it stays null, and a tap
     * just closes the dialog.
     */
    private var callback: PickCountryCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AGThemeCompose(isSetStatusBar = false) {
                    var query by remember { mutableStateOf("") }
                    Column(Modifier.padding(16.dp)) {
                        OutlinedTextField(
                            value = query,
                            onValueChange = { query = it },
                            label = { Text(stringResource(R.string.search)) },
                            modifier = Modifier.fillMaxWidth()
                        )
                        // A country matches when its name contains the trimmed query, ignoring
                        // case, or when its code begins with it. For example, "44" matches code 44
                        // but not 244. A blank query shows the full list.
                        val shown = Country.getAll().filter {
                            it.name.contains(query.trim(), ignoreCase = true) || it.code.toString().startsWith(query.trim())
                        }
                        // The list is capped at 400dp tall and scrolls within that height.
                        LazyColumn(Modifier.heightIn(max = 400.dp)) {
                            items(shown) { country ->
                                Text(
                                    "${country.name} +${country.code}",
                                    modifier = Modifier.fillMaxWidth().clickable {
                                        // The callback runs before dismiss, while the fragment is
                                        // still shown.
                                        callback?.onPick(country)
                                        dismiss()
                                    }.padding(vertical = 12.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The only place the callback is set: the instance is built with the no-argument
         * constructor, and the callback is attached afterwards.
         */
        @JvmStatic
        fun newInstance(callback: PickCountryCallback): CountryPickerFragment =
            CountryPickerFragment().apply { this.callback = callback }
    }
}
