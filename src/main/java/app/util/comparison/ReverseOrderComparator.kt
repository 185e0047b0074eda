package app.util.comparison

/**
 * Comparator for [Comparable] types that returns the reversed result of [Comparable.compareTo]
 * invocation.
 * Throws NPE if the arguments are null.
 */
object ReverseOrderComparator : Comparator<Comparable<Any>> {
    /**
     * Swapping the arguments, rather than negating the result, avoids overflow when compareTo
     * returns Int.MIN_VALUE.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
