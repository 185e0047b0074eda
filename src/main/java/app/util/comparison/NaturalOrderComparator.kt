package app.util.comparison

/**
 * Comparator for [Comparable] types that returns the result of [Comparable.compareTo]
 * invocation.
 * Throws NPE if the arguments are null.
 */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    /**
     * Returns the shared reverse object, so reversing twice gives back this object instead of a
     * wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
