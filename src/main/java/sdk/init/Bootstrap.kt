/*
 * Does one-time process setup: it stores the application context and ad info in Environment, then
 * starts and flushes the shared AdSession.
 */
package sdk.init

import sdk.ad.tracker.core.AdInfoProvider
import sdk.ad.tracker.core.session.AdSession
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object Bootstrap {
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    // Runs only once; later calls are ignored
    fun init(context: Context) {
        // compareAndSet lets only the first caller proceed, even when several call at once.
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        Environment.applicationContext = context.applicationContext
        Environment.adInfo = AdInfoProvider.getAdInfo(context)

        AdSession.getInstance().start(context, "YOUR_APP_KEY")
        AdSession.getInstance().flush()
    }
}
