/*
 * Once invoked with no arguments, builds one live-log entry saying an offer was viewed on demand,
 * writes an info log line naming the offer, the partner and whether a local transcoder was used,
 * and sends the entry.
 */
package unnamed;

import com.torvatro.core.trio.EventLog;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.LiveEvent;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.ViewOnDemand;
import com.torvatro.core.trio.ViewSource;
import com.torvatro.core.trio.ViewStartEvent;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.root.Array;

/**
 * Sends the live-log view start of an offer watched in its provider's app: on demand, what being
 * the offer (ViewOnDemand 153 its offer id), at position 0 and now.
 */
public class ViewEventTask extends Function {
	public Id partnerId;
	public Offer offer;
	public boolean localTransCoder;

	public ViewEventTask(Id partnerId, Offer offer, boolean localTransCoder) {
		super(0, 0);
		this.partnerId = partnerId;
		this.offer = offer;
		this.localTransCoder = localTransCoder;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object __hx_invoke0_o() {
		// Without a current device the event is still created, with a null body id, rather than
		// skipped.
		Id bodyId = DeviceManager.hasCurrentDevice() ? new Id(DeviceManager.get().getBodyId()) : null;
		ViewStartEvent viewStart = ViewStartEvent.create(bodyId, StreamingDeviceUtil.getStreamingDeviceTypeForUi(), 0L, 0,
				ViewSource.ON_DEMAND, System.currentTimeMillis(), ViewOnDemand.create(this.offer.getOfferIdOrDefault(null)));
		TrioObject eventLog = EventLog.create();
		// The descriptor audit call runs on field 1258 with the field's two existence flags, and
		// then the view start is pushed onto the event log's list under that same field.
		eventLog.mDescriptor.auditGetValue(1258, eventLog.mHasCalled.exists(1258), eventLog.mFields.exists(1258));
		((Array<LiveEvent>) eventLog.mFields.get(1258)).push(viewStart);
		haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new Object[]{LogLevel.INFO, "ViewEventTask",
				"deep link view of " + this.offer.getOfferIdOrDefault(null) + " from " + this.partnerId + (this.localTransCoder ? " (local transcoder)" : "")}));
		// Fire-and-forget: no answer or error is heard here, and the task returns null whatever
		// the query does.
		QueryFactory2.get_factory().createFireAndForget(eventLog, "ViewEventTask", null).start(null, null);
		return null;
	}
}
