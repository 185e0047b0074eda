package viewmodel

/**
 * MutableCreationExtras copies extrasMap when built from another instance.
 */
abstract class CreationExtras {

    interface Key<T>

    /**
     * Mutable map of the values held by this [CreationExtras].
     */
    val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * [Key] based access to data.
     *
     * @param key a key associated with the data
     * @return a value associated with the given key.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Object implementation that has no elements.
     */
    object Empty : CreationExtras() {
        /**
         * Returns null for every key.
         */
        override fun <T> get(key: Key<T>) = null
    }
}
