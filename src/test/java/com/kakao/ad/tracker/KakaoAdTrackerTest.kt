/*
 * Drives the tracker against a local MockWebServer. It expects an init without permissions to
 * throw yet still post the placeholder app key. Once permissions are granted, events, billing
 * results and purchases must each arrive as JSON.
 */
package com.kakao.ad.tracker

import android.Manifest.permission.*
import android.content.Intent
import com.kakao.ad.common.json.PageView
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import sdk.init.Environment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KakaoAdTrackerTest {
    private val server = MockWebServer()

    /**
     * Waits up to five seconds per request because posts run on background threads; a timeout
     * yields null, and the !! then fails the test.
     */
    private fun assertPosted(json: String) =
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains(json))

    @Test
    fun reportsSessionEventsAndPurchases() {
        Environment.serverUrl = server.url("/").toString()
        val app = RuntimeEnvironment.getApplication()
        assertThrows(KakaoAdException::class.java) { KakaoAdTracker.init(app, "track") }
        assertPosted("\"appKey\":\"YOUR_APP_KEY\"")

        shadowOf(app).grantPermissions(INTERNET, ACCESS_NETWORK_STATE)
        KakaoAdTracker.init(app, "track")
        KakaoAdTracker.sendEvent(PageView())
        assertPosted("\"event\":\"PageView\"")
        KakaoAdTracker.sendInAppBillingResult(Intent().putExtra("INAPP_PURCHASE_DATA", "bill"))
        assertPosted("\"purchase\":\"bill\"")
        KakaoAdTracker.sendInAppPurchaseData("buy")
        // This full-object match holds only if no adid key was written.
        assertPosted("{\"trackId\":\"track\",\"purchase\":\"buy\"}")
    }
}
