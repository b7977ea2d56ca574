package unnamed;

import android.content.Intent;

/** Gets the download engine's progress broadcasts that SideLoadingProgressReceiver passes on. */
public interface SideLoadingListener {
	void onSideLoadingProgress(Intent intent);
}
