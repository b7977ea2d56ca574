package unnamed;

import com.torvatro.core.trio.Subscription;

import haxe.lang.HxObject;

/**
 * One season pass of the list: its subscription, and the title it records (field 161).
 */
public class SeasonPassListItem extends HxObject implements ListItem {
	public final Subscription mSubscription;

	public SeasonPassListItem(Subscription subscription) {
		this.mSubscription = subscription;
	}

	public Subscription getSubscription() {
		return mSubscription;
	}

	public String getTitle() {
		Object title = mSubscription.mFields.get(161);
		return title == null ? "" : haxe.lang.Runtime.toString(title);
	}
}
