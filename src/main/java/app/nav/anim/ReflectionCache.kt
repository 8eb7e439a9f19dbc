package app.nav.anim

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass
import support.collection.CacheMap

object ReflectionCache {
    /**
     * Parameter type list for a method taking one Bundle.
     */
    val bundleParamTypes = arrayOf(Bundle::class.java)
    /**
     * One Method per Anim subclass.
     */
    val methodCache = CacheMap<KClass<out Anim>, Method>()
}
