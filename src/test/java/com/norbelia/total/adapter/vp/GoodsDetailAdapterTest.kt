package com.norbelia.total.adapter.vp

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.bean.GoodsList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsDetailAdapterTest {

    @Test
    fun aPictureIsNamedForTheVariantThatShowsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GoodsDetailAdapter(activity)
        // The first variant has no picture of its own; the second is shown by the second picture.
        val goods = GoodsList(
            GoodsList.Main(id = 7, publicity_map = "a.png|b.png"),
            listOf(GoodsList.Sub(name = "Plain", publicity_map_index = -1), GoodsList.Sub(name = "Striped", publicity_map_index = 1)),
        )
        // publicity_map splits on "|" into two pictures.
        adapter.updateGoods(goods)
        // Position 1 is the second picture; it is named "Striped" because that variant has
        // publicity_map_index 1, while Plain's -1 names no picture.
        val page = adapter.instantiateItem(FrameLayout(activity), 1) as View
        assertEquals("Striped", page.findViewById<TextView>(R.id.nameText).text.toString())
        // Loaded again (a refresh), the goods still has its two pictures.
        adapter.updateGoods(goods)
        // Updating with the same goods replaces the pictures: the count stays 2, not 4.
        assertEquals(2, adapter.count)
    }
}
