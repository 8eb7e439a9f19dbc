/*
 * Abstract CoroutineScope adding no members; subclasses must still supply coroutineContext.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope

abstract class BaseScope : CoroutineScope {
}
