/*
 * Implements five interfaces with no-op or forwarding methods. Its companion keeps an instant-app
 * flag cached per application context, a helper that stores a ViewModelStoreOwner in a view tag, a
 * small index-to-code mapping, and shared instances. Two collection-to-array copies follow the
 * iterator rather than the reported size. When they run out of room, they grow the array through
 * newCapacity.
 */
package collections

import android.content.Context
import android.view.View
import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelStoreOwner
import com.pellezo.lte4g5g.onlymode.R
import app.datasource.cm0
import app.datasource.el0
import app.datasource.ka0
import app.datasource.nl2
import app.datasource.oy
import app.datasource.q92
import app.datasource.zd0
import u4.ma
import y4.z0_2

open class CollectionUtils : oy, q92, el0, nl2, z0_2 {
    constructor()

    constructor(source: q_2) {

    }

    override fun a_7(): Any? {
        return ma.t.a_6().o()
    }

    override fun b(e: Throwable, severity: String) {
        // Stub - no-op
    }

    override fun c(e: Throwable, message: String, value: Float) {
        // Stub - no-op
    }

    override fun e(observer: Any?) {
        // Throws if observer is null or is not an o3.q_2.
        val target = observer as o3.q_2
        target.c0()
    }

    companion object {
        var instantAppCache: Boolean? = null
        var appContext: Context? = null
        /**
         * Synchronized so that the cached flag and the context it belongs to are always read and
         * updated together.
         */
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            var context = context
            context = context.applicationContext
            // A different application context clears the cache and queries the PackageManager
            // again.
            if (instantAppCache == null || appContext != context) {
                instantAppCache = null
                instantAppCache = context.getPackageManager().isInstantApp

                appContext = context
            }
            return instantAppCache!!
        }

        fun setViewTreeOwner(view: View, owner: ViewModelStoreOwner) {
            view.setTag(R.id.view_tree_view_model_store_owner, owner)
        }

        /**
         * Indexes 0 to 4 map to index + 1 (3 gives 4), and any other value gives 0.
         */
        fun mapIndexToCode(index: Int): Int {
            when (index) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                else -> return 0
            }
        }

        fun toObjectArray(collection: MutableCollection<*>): Array<Any?> {
            val size = collection.size
            val empty = emptyArray
            // Empty collections all get the one shared emptyArray instance.
            if (size == 0) return empty

            val it = collection.iterator()
            if (!it.hasNext()) return empty

            var result = arrayOfNulls<Any>(size)
            for (i in 0..<size) {
                result[i] = it.next()
                // If the iterator ends early, for example size 3 but only 2 elements, the copy is
                // trimmed to 2.
                if (!it.hasNext()) return result.copyOf<Any?>(i + 1)
            }

            // More elements than the reported size: grow the array.
            while (true) {
                val start = result.size
                // Growth for extra elements, for example from 10 to 15 slots, with the final copy
                // cut to the real count.
                val cap = this.newCapacity(start)
                result = result.copyOf<Any?>(cap)
                for (i in start..<cap) {
                    result[i] = it.next()
                    if (!it.hasNext()) return result.copyOf<Any?>(i + 1)
                }
            }
        }

        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // A null after the last written element marks the end of the contents when the
                // caller's array is reused.
                if (array.size > 0) array[0] = null
                return array
            } else {
                val it = collection.iterator()
                if (!it.hasNext()) {
                    if (array.size > 0) array[0] = null
                    return array
                }
                // Reflection keeps the caller's component type when the given array is too small.
                var result =
                    (if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                        array.javaClass.componentType,
                        size
                    )) as Array<Any?>
                var i = 0
                for (ii in 0..<result.size) {
                    result[i++] = it.next()
                    if (!it.hasNext()) {
                        if (result === array) {
                            // The caller's array gets a null terminator only when slots are left
                            // after the data.
                            if (i < result.size) result[i] = null
                            return array
                        } else {
                            return result.copyOf<Any?>(i)
                        }
                    }
                }

                // More elements than fit: grow the array.
                while (true) {
                    val start = result.size
                    val cap = this.newCapacity(start)
                    result = result.copyOf<Any?>(cap)
                    for (ii in start..<cap) {
                        result[i++] = it.next()
                        if (!it.hasNext()) return result.copyOf<Any?>(i)
                    }
                }
            }
        }

        fun newCapacity(capacity: Int): Int {
            // Computes (capacity * 3 + 1) ushr 1, roughly 1.5 times, so 10 gives 15. If that does
            // not grow (capacity 0 or overflow), it jumps to Int.MAX_VALUE - 2, or throws
            // OutOfMemoryError once the capacity is already there.
            var newC = capacity * 3 + 1 ushr 1
            if (newC <= capacity) {
                if (capacity >= Int.Companion.MAX_VALUE - 2) throw OutOfMemoryError()
                newC = Int.Companion.MAX_VALUE - 2
            }
            return newC
        }

        /**
         * Companion properties are initialised in declaration order when the companion is first
         * used.
         */
        val emptyArray: Array<Any?> = arrayOfNulls(0)
        val ka0Instance: ka0 = ka0(1)
        val zd0TwoInstance: zd0 = zd0(2)
        val zd0ThreeInstance: zd0 = zd0(3)
        val cm0Instance: cm0 = cm0(1)
        val primaryInstance: CollectionUtils = CollectionUtils()
        val secondaryInstance: CollectionUtils = CollectionUtils()
        val tertiaryInstance: CollectionUtils = CollectionUtils()
    }
}
