package util.hash;

public final class DoubleHash {
  /**
   * Calculates the hash for the given key.
   * @param key the key to hash
   * @return the calculated hash
   */
  public static int hashDouble(double key) {
    // NaN values map to one bit pattern and so share a hash, but 0.0 and -0.0 hash differently.
    long h = Double.doubleToLongBits(key);
    return (int) (h ^ (h >>> 32));
  }
}
