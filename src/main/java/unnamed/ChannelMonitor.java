package unnamed;

import com.torvatro.core.trio.TrioError;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Watches a channel model: onChange runs when its channels change or become ready for search,
 * onFailure (if any) when its channel search fails.
 */
public class ChannelMonitor extends HxObject implements ChannelSearchListener {
	public Function onChange;
	public Function onFailure;

	public ChannelMonitor(Function onChange, Function onFailure) {
		this.onChange = onChange;
		this.onFailure = onFailure;
	}

	@Override
	public void onAllChannelsChanged() {
		this.onChange.__hx_invoke0_o();
	}

	@Override
	public void onFilteredChannelsChanged() {
	}

	@Override
	public void onChannelSearchFailed(TrioError error) {
		if (this.onFailure != null) {
			this.onFailure.__hx_invoke0_o();
		}
	}

	@Override
	public void onChannelModelReadyForSearch() {
		this.onChange.__hx_invoke0_o();
	}
}
