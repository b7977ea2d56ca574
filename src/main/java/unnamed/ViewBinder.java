package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup that the view-binding classes use: a view with the id among the root's descendants
 * (the root itself is not checked), or null.
 */
public final class ViewBinder {

	private ViewBinder() {
	}

	public static View findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		ViewGroup group = (ViewGroup) rootView;
		int count = group.getChildCount();
		for (int i = 0; i < count; i++) {
			View found = group.getChildAt(i).findViewById(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
