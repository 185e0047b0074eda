/*
 * Holds a label with a long value, both set once in the constructor and exposed through getters,
 * and prints them in toString.
 */
package pte;

public class PteSlot {
    private String label;
    private long value;

    public PteSlot(String label, long value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "PTESlot{" +
                "label='" + label + '\'' +
                ", value=" + value +
                '}';
    }
}
