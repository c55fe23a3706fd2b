/*
 * Checks the remove-ads offer dialog that AGAds.openAd shows over a bare FragmentActivity. Each
 * test starts from the dialog opened in set-up, reads or clicks its Compose texts through the
 * testing helpers, and checks where that choice leads. Set-up gives AGAds a banner and a reward
 * slot id before opening it, and tear-down empties both again, so later tests do not inherit them.
 */
package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.utils.AGAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.clickInLatestDialog
import testing.latestDialogTexts

/** The remove-ads offer, as the ads' "remove ads" (AGAds.openAd) shows it. */
@RunWith(RobolectricTestRunner::class)
class CloseAdTipsDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity

    @Before
    fun showTheOffer() {
        AGAds.bannerPostId = "banner-slot"
        AGAds.rewardPostId = "reward-slot"
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opening the offer in set-up makes it the latest dialog for every test; latestDialogTexts
        // and clickInLatestDialog fail once it is no longer showing.
        AGAds.openAd(activity)
    }

    @After
    fun noAds() {
        AGAds.bannerPostId = ""
        AGAds.rewardPostId = ""
    }

    @Test
    fun theOfferShowsVipAndTheAd() {
        val texts = latestDialogTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Remove ads with VIP", "Open VIP", "Or watch an ad", "Watch the video", "Close")))
    }

    @Test
    fun openVipOpensTheVipPage() {
        clickInLatestDialog("Open VIP")
        assertEquals("com.norbelia.total.activity.vip.AGVipActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // Choosing VIP both starts the VIP page and dismisses the offer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun watchingTheVideoFindsNoAdAndTheAdsStay() {
        clickInLatestDialog("Watch the video")
        // Runs what the click queued on the main looper, so the toast from the failed ad lookup is
        // shown before it is read.
        testing.idle()
        assertEquals("No ad is available now, please try again later", ShadowToast.getTextOfLatestToast())
        // No reward was earned, so the ads stay on.
        assertFalse(AGAds.isAdFree())
    }

    @Test
    fun closeClosesIt() {
        clickInLatestDialog("Close")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Closing starts no activity at all, so the next started activity is null.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
