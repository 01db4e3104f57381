/*
 * Turns tracker calls into JSON records tagged with trackId and hands them to AdSession, which
 * sends them asynchronously.
 */
package sdk.ad.tracker.core

import android.content.Intent
import com.kakao.ad.common.json.Event
import org.json.JSONObject
import sdk.ad.tracker.core.session.AdSession

class TrackerImpl(private val trackId: String) {

    fun send(event: Event) = post("event", event.javaClass.simpleName)

    fun sendInAppBillingResult(resultData: Intent) {
        // An Intent without this extra sends nothing.
        resultData.getStringExtra("INAPP_PURCHASE_DATA")?.let { sendInAppPurchaseData(it) }
    }

    fun sendInAppPurchaseData(purchaseData: String) = post("purchase", purchaseData)

    /**
     * trackId is put first, so it leads the serialized object, as the test's exact match expects.
     */
    private fun post(key: String, value: String) =
        AdSession.getInstance().post(JSONObject().put("trackId", trackId).put(key, value))
}
