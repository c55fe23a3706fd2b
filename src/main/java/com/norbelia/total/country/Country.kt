package com.norbelia.total.country

import android.content.Context
import com.norbelia.total.R
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException

/** A country of the area-code picker: its calling code (86 for China) and its name. */
data class Country(val code: Int, val name: String) {

    companion object {
        /**
         * Empty until load runs, and again after destroy. getAll returns whatever list is held at
         * that moment.
         */
        private var countries: List<Country> = emptyList()

        /** Reads the bundled country list (res/raw/ag_countries.json); [destroy] releases it. */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun load(context: Context) {
            val text = context.resources.openRawResource(R.raw.ag_countries).bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            // Every entry needs an int "code" and a string "name". A missing or mistyped field
            // throws JSONException before the assignment, so the previous list stays.
            countries = (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                Country(item.getInt("code"), item.getString("name"))
            }
        }

        @JvmStatic
        fun getAll(): List<Country> = countries

        @JvmStatic
        fun destroy() {
            countries = emptyList()
        }
    }
}
