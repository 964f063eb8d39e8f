package app.util.array

/**
 * 创建arrayList
 * @param elements Array<T>
 * @return ArrayList<T>
 */
fun <T> createArrayList(vararg elements: T): ArrayList<T> {
    // An empty vararg gives a fresh empty list; otherwise the elements are copied into a new
    // ArrayList.
    return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
}


/**
 * See [java.util.Arrays.copyOf].
 */
fun toObjectArray(os: Array<out Any?>, heap: Boolean): Array<Any?> {
    // With heap set, an exact Object[] comes back as is, so writes reach the caller's array.
    return copyToObjectArray(os, heap)
}

/**
 * Returns the given array if [heap] is set and it already is exactly an Object[],
 * otherwise a copy of it typed as Object[].
 */
private fun <T> copyToObjectArray(os: Array<out T>, heap: Boolean): Array<Any?> {
    // We don't need to copy if the array already is exactly Object[].
    return if (heap && os.javaClass == Array<Any?>::class.java) os as Array<Any?> else java.util.Arrays.copyOf(os, os.size, Array<Any?>::class.java)
}
