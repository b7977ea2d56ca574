/*
 * Zero-argument Haxe task that restarts the owning BookmarkModel's bookmark update timer, which
 * calls the owner's sendBookmarkUpdate at app scope.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;

import haxe.lang.Closure;
import haxe.lang.Function;

public class BookmarkUpdateTask extends Function {
    public int intervalSeconds;
    public BookmarkModel owner;

    public BookmarkUpdateTask(int a, BookmarkModel b) {
        super(0, 0);
        this.intervalSeconds = a;
        this.owner = b;
    }

    @Override
    public Object __hx_invoke0_o() {
        // The old timer is stopped before the interval check, so a zero or negative interval
        // leaves bookmark updates stopped.
        this.owner.stopBookmarkUpdateTimer();
        if (this.intervalSeconds <= 0) {
            return null;
        } else {
            // Seconds become milliseconds, e.g. 30 gives 30000, and the new timer is stored in the
            // owner's mBookmarkUpdateTimer field.
            this.owner.mBookmarkUpdateTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Closure(this.owner, "sendBookmarkUpdate"), false, "Bookmark Update Timer", this.intervalSeconds * 1000, 0);
            return null;
        }
    }
}
