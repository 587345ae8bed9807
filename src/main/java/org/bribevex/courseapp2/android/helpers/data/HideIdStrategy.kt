/*
 * A Gson exclusion strategy that skips any field, or any class, that carries the Hidden
 * annotation.
 */
package org.bribevex.courseapp2.android.helpers.data

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class HideIdStrategy : ExclusionStrategy {
    /**
     * A null attribute gives null != null, which is false, so the field is kept.
     */
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return f?.getAnnotation(Hidden::class.java) != null
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return clazz?.getAnnotation(Hidden::class.java) != null
    }
}
