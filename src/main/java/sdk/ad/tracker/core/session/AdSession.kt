/*
 * Holds the app key and posts JSON records to Environment.serverUrl after stamping them with
 * Environment.adInfo, starting a new thread per record. start must run before flush, or appKey is
 * still null. TrackerImpl reaches it through getInstance.
 */
package sdk.ad.tracker.core.session

import android.content.Context
import org.json.JSONObject
import sdk.ad.tracker.core.log.Logger
import sdk.init.Environment
import java.net.HttpURLConnection
import java.net.URL

object AdSession {
    private var appKey: String? = null

    @JvmStatic
    fun getInstance() = this

    fun start(context: Context, appKey: String) {
        this.appKey = appKey
    }

    /**
     * Before start, appKey is null, so org.json's put drops the key and only adid is sent.
     */
    fun flush() = post(JSONObject().put("appKey", appKey))

    // Off the main thread, where Android forbids network; a failure is logged and the record dropped.
    fun post(record: JSONObject) {
        // A null adInfo likewise makes put remove adid instead of writing null.
        val body = record.put("adid", Environment.adInfo).toString().toByteArray()
        Thread {
            try {
                (URL(Environment.serverUrl).openConnection() as HttpURLConnection).run {
                    requestMethod = "POST"
                    doOutput = true
                    outputStream.use { it.write(body) }
                    // Reading responseCode completes the exchange; its value is ignored.
                    responseCode
                }
            } catch (e: Exception) {
                Logger.error("Failed to send record :: $e")
            }
        }.start()
    }
}
