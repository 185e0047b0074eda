/*
 * Holds ten int slots plus a bitmask of which slots were written; put sets both, isSet tests the
 * bit, and the getters fall back to defaults for unset slots.
 */
package bitset

class IntBitSet {
    var mask: Int = 0
        private set

    private val values: IntArray = IntArray(10)

    fun getValue(index: Int) = values[index]
    val valueAt1OrMinusOne get() =
        if (isSet(1)) values[1] else -1
    val valueAt7OrMax get() =
        if (isSet(7)) values[7] else 65535
    val valueAt4OrMaxInt get() =
        if (isSet(4)) values[4] else Int.MAX_VALUE
    fun getValueAt5OrDefault(defaultValue: Int) = if (isSet(5)) values[5] else defaultValue
    fun isSet(bitIndex: Int) = (1 shl bitIndex) and mask != 0

    fun copyFrom(other: IntBitSet) {
        for (i in 0..9) if (other.isSet(i)) put(i, other.getValue(i))
    }

    fun put(bitIndex: Int, value: Int): IntBitSet {
        // Indices outside 0..9 are ignored; put(3, x) adds 8 to mask.
        if (bitIndex in values.indices) {
            mask = mask or (1 shl bitIndex)
            values[bitIndex] = value
        }
        return this
    }

    fun size() = mask.countOneBits()

    companion object
}
