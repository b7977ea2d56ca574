/*
 * On each change notification delivered through the given handler, invalidates the owning loader,
 * whether or not the change was its own.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsChangeObserver extends ContentObserver {
    final ContentLoader owner;

    SettingsChangeObserver(ContentLoader owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.invalidate();
    }
}
