/*
 * Gates the tracker behind init: it runs Bootstrap, checks network permissions and the track ID,
 * then creates one TrackerImpl. The send methods forward to that instance, so until init succeeds
 * each send call only logs an error and drops its data.
 */
package com.kakao.ad.tracker

import sdk.ad.tracker.core.Keep
import sdk.ad.tracker.core.TrackerImpl
import sdk.ad.tracker.core.log.Logger
import android.content.Context
import android.content.Intent
import com.kakao.ad.common.json.Event
import sdk.init.Bootstrap
import sdk.init.Environment

@Keep
object KakaoAdTracker {

    const val VERSION = "0.3.0-dev2"

    /**
     * Volatile so that a TrackerImpl set inside the synchronized block is seen by threads that
     * read it without the lock.
     */
    @Volatile
    private var impl: TrackerImpl? = null

    @JvmStatic
    val isInitialized: Boolean
        get() = impl != null

    @JvmStatic
    fun getInstance() = this

    fun init(context: Context, trackId: String) {
        if (isInitialized) {
            return
        }

        // Runs before the track ID check, so even an init call that later returns on a bad ID has
        // already bootstrapped.
        Bootstrap.init(context)

        if (!Environment.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) ||
            !Environment.hasPermission(android.Manifest.permission.INTERNET)) {
            throw KakaoAdException(
                "Application has denied permission(s). \"android.permission.ACCESS_NETWORK_STATE\" and \"android.permission.INTERNET\" must be granted.")
        }

        if (trackId.isBlank() || trackId == "Input Your Track ID") {
            Logger.warn("Failed to initialize KakaoAdTracker. Track ID is invalid")
            return
        }

        synchronized(this) {
            // A second check inside the lock keeps two racing callers from each creating a
            // TrackerImpl.
            if (isInitialized) {
                return
            }
            impl = TrackerImpl(trackId)
        }

        Logger.info("KakaoAdTracker is initialized :: ver = $VERSION")
    }

    fun sendEvent(event: Event) {
        impl?.send(event) ?:
        Logger.error("KakaoAdTracker is not initialized")
    }

    fun sendInAppBillingResult(resultData: Intent) {
        impl?.sendInAppBillingResult(resultData) ?:
        Logger.error("KakaoAdTracker is not initialized")
    }

    fun sendInAppPurchaseData(purchaseData: String) {
        impl?.sendInAppPurchaseData(purchaseData) ?:
        Logger.error("KakaoAdTracker is not initialized")
    }
}
