package app.util.comparison

/**
 * A simple comparison helper for nullable types that calls [Comparable.compareTo] on the values.
 * A null value is considered less than any non-null value.
 */
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare as 0. Otherwise a null side sorts first,
    // and the unchecked cast assumes both values accept each other in compareTo.
    return a.let { aa -> b.let { bb ->
        if (aa === bb) 0
        else if (aa == null) -1
        else if (bb == null) 1
        else (aa as Comparable<Any>).compareTo(bb as Any)
    }}
}

/**
 * Returns a comparator that compares [Comparable] objects in natural order, provided by
 * [NaturalOrderComparator].
 */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
