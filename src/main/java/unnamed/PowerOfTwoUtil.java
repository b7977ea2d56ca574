/*
 * Rounds up to a power of two: 5 gives 8, and 8 gives 8.
 */
package unnamed;

public final class PowerOfTwoUtil {
  public static int nextPowerOfTwo(int v) {
    return 1 << 32 - Integer.numberOfLeadingZeros(v - 1);
  }
}
