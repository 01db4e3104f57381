/*
 * Writes to Android's log under one fixed tag, at info, warn or error level.
 */
package sdk.ad.tracker.core.log

import android.util.Log

object Logger {
    private const val TAG = "KakaoAdTracker"

    fun info(message: String) = Log.i(TAG, message)
    fun warn(message: String) = Log.w(TAG, message)
    fun error(message: String) = Log.e(TAG, message)
}
