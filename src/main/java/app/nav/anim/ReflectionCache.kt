/*
 * Process-wide holder for a parameter-type array with a single Bundle entry and a map from each
 * NavArgs class to a Method.
 */
package app.nav.anim

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass
import androidx.collection.ArrayMap
import androidx.navigation.NavArgs

object ReflectionCache {
    val bundleParamTypes = arrayOf(Bundle::class.java)
    /**
     * One Method per NavArgs subclass.
     */
    val methodCache = ArrayMap<KClass<out NavArgs>, Method>()
}
