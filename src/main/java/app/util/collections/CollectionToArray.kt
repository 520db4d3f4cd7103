package app.util.collections

@JvmField
public val EMPTY_ARRAY: Array<Any?> = Array<Any?>(0) { null }

/**
 * Copies the elements of this collection into a new array. The array grows if the iterator
 * yields more elements than [size] reported, and is trimmed if it yields fewer.
 */
public fun Collection<*>.toArray(): Array<out Any?> {
    val size = size
    // An empty collection returns the shared EMPTY_ARRAY, so callers must not rely on getting a
    // fresh array.
    if (size == 0) return EMPTY_ARRAY
    val it = iterator()
    // Here size was non-zero but the iterator is already empty, so the result is empty as well.
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // ushr binds looser than the arithmetic, so this grows by about half: i = 10 gives 31
            // ushr 1 = 15.
            val newSize = (i * 3) + 1 ushr 1
            // Near the Int limit the grown size stops exceeding i, so the capacity is capped at
            // Int.MAX_VALUE - 2.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else {
            // The iterator yielded fewer elements than size, so the result is trimmed to i.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

/**
 * Copies the elements of this collection into [os] when it is large enough, otherwise into a
 * new array of the same component type. If [os] has room left, the slot after the last
 * element is set to null.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Collection<*>.toTypedArray(os: Array<T>): Array<T> {
    var a = os as Array<Any?>
    val size = size
    // For an empty collection, os itself is returned, with slot 0 set to null when it exists.
    if (size == 0) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a as Array<T>
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) {
            a[0] = null
        }
        return a as Array<T>
    }
    // The new array is created by reflection so its element type matches os and the cast back to
    // Array<T> holds.
    a = if (size <= a.size) a else java.lang.reflect.Array.newInstance(
        os.javaClass.componentType,
        size
    ) as Array<Any?>

    var i = 0
    while (true) {
        a[i++] = it.next()
        if (i >= a.size) {
            if (!it.hasNext()) return a as Array<T>

            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            a = a.copyOf(newSize)
        } else {
            if (!it.hasNext()) {
                // == compares arrays by reference, so this is true only while writing into the
                // caller's array.
                if (a == os) {
                    a[i] = null
                    return a as Array<T>
                }

                return a.copyOf(i) as Array<T>
            }
        }
    }
}
