/*
 * Declares one callback that receives a View with its width, height, x, y, z and an int rectangle
 * array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener extends unnamed.ViewLayoutCallback
{
	public void onViewLayout(final View view, final int width, final int height, final int x, final int y, final int z, final int[] viewRect);
}
