/*
 * A CreationExtras whose entries can be written through set; it begins with the entries of
 * initialExtras, and none by default.
 */
package viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        extrasMap += initialExtras.extrasMap
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extrasMap[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T?) {
        extrasMap[key] = value
    }
}
