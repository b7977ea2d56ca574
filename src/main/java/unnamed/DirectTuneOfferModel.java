/*
 * Adds to the Haxe object, periodic-refresh and PPV info contracts one operation that merges
 * direct-tune data into a given channel; the other members restate inherited ones.
 */
package unnamed;

import com.torvatro.core.trio.Channel;

import haxe.lang.IHxObject;

public interface DirectTuneOfferModel extends IHxObject, PeriodicRefreshable, ImpulsePpvInfoModelInterface
{
	@Override
	void destroy();
	@Override
	boolean periodicRefresh(CallbackPolicyEvent policyEvent);
	@Override
	void setListener(ModelListener3 listener);
	@Override
	void start();
	@Override
	void stop();
	void mergeDirectTuneInfoIntoChannel(Channel channel);
}
