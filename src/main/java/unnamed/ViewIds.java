/*
 * Holds one view id, copied from R.id.carouselGrpOverlay in the static initializer.
 */
package unnamed;

public final class ViewIds
{

    static 
    {
        resourceId = com.torvatro.android.buckeye.R.id.carouselGrpOverlay;
    }

    public static final int resourceId;
}
