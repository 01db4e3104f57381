/*
 * Process-wide settings shared by the SDK; applicationContext must be assigned before
 * hasPermission runs, or lateinit access throws.
 */
package sdk.init

import android.content.Context
import android.content.pm.PackageManager

object Environment {
    lateinit var applicationContext: Context
    var adInfo: String? = null
    var serverUrl = "http://localhost:8080/"

    fun hasPermission(permission: String) =
        applicationContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
