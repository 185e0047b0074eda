package util.hash;

public final class LongHash {
  /**
   * Calculates the hash for the given key.
   * @param key the key to hash
   * @return the calculated hash
   */
  public static int hashLong(long key) {
    // High and low 32 bits are XORed. Example: 0x100000001L gives 1 ^ 1 = 0.
    return (int) (key ^ (key >>> 32));
  }
}
