/*
 * Exposes a given coroutine context as a CoroutineScope that is also Closeable, so a use block
 * ends it by handing the context to AdLog.cancel.
 */
package app.scope

import ads.callbacks.AdLog
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ContextScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {

    override fun close() {
        // Cancels everything running in this scope's context.
        AdLog.cancel(coroutineContext)
    }
}
