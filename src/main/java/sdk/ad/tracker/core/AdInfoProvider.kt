/*
 * Reads the advertising_id secure setting, returning null when that setting is absent.
 */
package sdk.ad.tracker.core

import android.content.Context
import android.provider.Settings

object AdInfoProvider {
    fun getAdInfo(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, "advertising_id")
}
