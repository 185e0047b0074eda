/*
 * Sums a histogram of int keys to counts into three totals: every count, the counts whose key is
 * above 16, and the counts whose key is above 700. Totals holds those sums and can return the
 * difference of two snapshots.
 */
package perf;

import android.util.SparseIntArray;

public class CounterStats {

  public static class Totals {
    public int total;
    public int above700;
    public int above16;

    /**
     * The argument order is total, above16, above700, which differs from the field order, so
     * swapped arguments compile silently.
     */
    public Totals(int total, int above16, int above700) {
      this.total = total;
      this.above16 = above16;
      this.above700 = above700;
    }

    public Totals subtract(Totals t) {
      return new Totals(total - t.total(), above16 - t.above16(), above700 - t.above700());
    }

    public int above700() {
      return above700;
    }

    public int above16() {
      return above16;
    }

    public int total() {
      return total;
    }
  }

  /**
   * Only the first array element is read, and a null array or a null first element gives all
   * zeros. Example: entries {10:5, 20:3, 800:2} give total 10, above16 5 and above700 2. Key 16
   * falls in neither bucket because both tests are strict.
   */
  public static Totals compute(SparseIntArray[] frameCounts) {
    int[] total = new int[1];
    int[] above700 = new int[1];
    int[] above16 = new int[1];
    if (frameCounts != null && frameCounts[0] != null) {
      SparseIntArray count = frameCounts[0];
      for (int i = 0; i < count.size(); i++) {
        int t = count.keyAt(i);
        int j = count.valueAt(i);
        total[0] = total[0] + j;
        if (t > 700) above700[0] = above700[0] + j;
        if (t > 16) above16[0] = above16[0] + j;
      }
    }
    return new Totals(total[0], above16[0], above700[0]);
  }
}
