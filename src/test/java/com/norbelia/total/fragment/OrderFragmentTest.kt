/*
 * Drives the order list of the points page against the StandInServerRule's server. Each test seeds
 * orders under this device's id, opens IntegralActivity, and waits with awaitUntil for the list or
 * its texts, since the page loads them from the server. It then pages the list, or clicks through
 * to goods details, parcel tracking or receipt confirmation. The seeded orders only show if they
 * are stored under the same id the page uses.
 */
package com.norbelia.total.fragment

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.express.ExpressActivity
import com.norbelia.total.activity.goods.GoodsDetailActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.utils.DeviceUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInServerRule
import testing.activityClass
import testing.awaitUntil
import testing.click
import testing.idle
import testing.open
import testing.texts
import java.time.Duration

/** The orders of the points page (IntegralActivity hosts OrderFragment), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The id the seeded orders are stored under; it has to match the one the page uses or the list
     * stays empty.
     */
    private val device = DeviceUtils.getDeviceUniqueId(app)

    /** The points page comes after the privacy consent, once the SDK has started (its list header and footer). */
    @Before
    fun consented() {
        MMKV.defaultMMKV().encode("agree_privacy", true)
        AnGuo.initSdk(app)
    }

    private fun ordersPage() = open(Intent(app, IntegralActivity::class.java))

    /**
     * Reads the adapter's item count; the adapter must already be set, so call this only after the
     * page is open.
     */
    private fun orderCount(page: android.app.Activity) = page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    @Test
    fun theListLoadsMoreAndRefreshesFromTheFirstPage() {
        // Twelve orders give a first page of 10 and a second page of 2, so load-more (10 to 12)
        // and refresh (12 back to 10) each change the count.
        repeat(12) { standIn.server.addOrder(device, 102, 1, "") }
        val page = ordersPage()
        awaitUntil { orderCount(page) == 10 }
        val refreshLayout = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)

        refreshLayout.autoLoadMore()
        // Moves the main looper's clock on two seconds so the layout's timed steps run and the
        // load can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitUntil { orderCount(page) == 12 }

        refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The layout times the close from the wall clock (up to 300 ms after opening), so the looper's clock moves
        // on with it while the reply is awaited, as a device's does.
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); !refreshLayout.isRefreshing }
        // Refresh reloads from the first page only, so the count drops from 12 back to 10.
        awaitUntil { orderCount(page) == 10 }
    }

    @Test
    fun anOrdersGoodsOpensItsPicturesWithTheirVariants() {
        standIn.server.addOrder(device, 101, 1, "")
        val page = ordersPage()
        awaitUntil { page.texts().contains("Desk lamp") }
        page.click("Desk lamp")
        // The goods page may start only after a reply, so the test waits for it instead of reading
        // it at once.
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java, activityClass(next))

        val goods = open(next)
        val pictures = goods.findViewById<ViewPager>(R.id.vp_goods)
        // Three pictures; the first one shows White and the counter 1/3.
        awaitUntil { pictures.adapter!!.count == 3 }
        assertTrue(goods.texts().toString(), goods.texts().containsAll(listOf("Desk lamp", "White", "1/3")))
        // Index 2 is the third of three pictures, so the counter reads 3/3 and the variant shown
        // changes to Black.
        pictures.currentItem = 2
        idle()
        assertTrue(goods.texts().toString(), goods.texts().containsAll(listOf("Black", "3/3")))
    }

    @Test
    fun aShippedOrderShowsItsParcelsWay() {
        // An order seeded with the tracking number SF1001 offers both parcel tracking and receipt
        // confirmation.
        standIn.server.addOrder(device, 101, 2, "SF1001")
        val page = ordersPage()
        awaitUntil { page.texts().contains("Track parcel") }
        page.click("Track parcel")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExpressActivity::class.java, activityClass(next))

        val express = open(next)
        awaitUntil { express.texts().contains("SF Express SF1001") }
        val steps = express.texts()
        // The newest step comes first: delivery is listed above pickup.
        assertTrue(steps.toString(), steps.indexOf("Delivered, signed by recipient") < steps.indexOf("Picked up by courier"))
    }

    @Test
    fun confirmingReceiptMarksTheOrderReceived() {
        standIn.server.addOrder(device, 101, 2, "SF1001")
        val page = ordersPage()
        awaitUntil { page.texts().contains("Confirm receipt") }
        page.click("Confirm receipt")
        // Both must hold: the order shows Received and the confirm button is gone.
        awaitUntil { page.texts().contains("Received") && !page.texts().contains("Confirm receipt") }
    }
}
