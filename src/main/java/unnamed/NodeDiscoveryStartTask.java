package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.VodNodeDiscover;

import haxe.lang.Closure;
import haxe.lang.Function;

/**
 * Run on the core thread: sends the model's node discovery (VodNodeDiscover, 80 the current
 * device's body id) and hands its answer or error to the model.
 */
public class NodeDiscoveryStartTask extends Function {
	public VodBrowseNodeDiscoveryModelImpl model;

	public NodeDiscoveryStartTask(VodBrowseNodeDiscoveryModelImpl model) {
		super(0, 0);
		this.model = model;
	}

	@Override
	public Object __hx_invoke0_o() {
		VodNodeDiscover request = new VodNodeDiscover();
		Device device = DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
		DeviceQueryModel.put(request, 80, device == null ? null : new Id(device.getBodyId()));
		this.model.mNodeDiscovery = QueryFactory2.get_factory().createQuestionAnswer(request, VodBrowseNodeDiscoveryModelImpl.TAG,
				QuiesceActivityLevel.FOREGROUND, QueryOptions.STANDARD_REMOTE_QUERY);
		this.model.mNodeDiscovery.get_responseSignal().add(new Closure(this.model, "onNodeDiscoveryResult"));
		this.model.mNodeDiscovery.get_errorSignal().add(new Closure(this.model, "onNodeDiscoveryError"));
		this.model.mNodeDiscovery.start(null, null);
		return null;
	}
}
