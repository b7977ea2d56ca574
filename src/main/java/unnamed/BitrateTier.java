/*
 * Sorts a bitrate into tiers 1 to 3; for example, 1000000 falls in tier 2.
 */
package unnamed;

public class BitrateTier {

    public static int tierForBitrate(int i) {
        return i <= 800000 ? 1 : i <= 1640000 ? 2 : 3;
    }
}
