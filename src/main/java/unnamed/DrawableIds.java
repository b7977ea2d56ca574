/*
 * Holds one drawable resource id, assigned once in the static initializer.
 */
package unnamed;

public final class DrawableIds
{

    static 
    {
        resourceId = 2130968803;
    }

    public static final int resourceId;
}
