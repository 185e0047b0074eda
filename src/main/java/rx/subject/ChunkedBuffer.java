/*
 * Append-only store of values in linked fixed-size arrays, so growth never copies earlier values.
 * add fills the tail chunk and links a new one when it is full. forEach walks from head and
 * replays the values in insertion order into a Subject.
 */
package rx.subject;

public class ChunkedBuffer<T> {
    public final int capacity;
    public final Object[] head;
    public Object[] tail;
    public int size;

    // Each chunk holds capacity values; its last slot links to the next chunk.
    public ChunkedBuffer(int chunkCapacity) {
        capacity = chunkCapacity;
        head = new Object[capacity + 1];
        tail = head;
    }

    public void forEach(Subject<? super T> consumer) {
        Object[] block = head;
        int capacity = this.capacity;
        while (block != null) {
            for (int i = 0; i < capacity; i++) {
                Object value = block[i];
                // A null slot marks the unfilled end of the last chunk.
                if (value == null) {
                    break;
                }
                consumer.accept((T) value);
            }
            block = (Object[]) block[capacity];
        }
    }

    public void add(T value) {
        int capacity = this.capacity;
        int index = size;
        // size counts only the tail chunk's used slots. With capacity 4, the fifth add finds size
        // 4, links a fresh chunk through tail[4], stores at index 0 and sets size to 1.
        if (index == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            index = 0;
        }
        tail[index] = value;
        size = index + 1;
    }
}
