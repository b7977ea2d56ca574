package unnamed;

import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.ServiceState;

import haxe.lang.IHxObject;

/**
 * What the app can reach now (the mind, the service, the default host), as a FeatureAvailability
 * snapshot with change signals, and per FeatureRequirement as a Bindable boolean.
 */
public interface FeatureAvailabilityModel extends IHxObject {
	boolean get_isReady();

	ReadySignal2 get_readySignal();

	FeatureAvailability get_featureAvailability();

	/** Dispatched with the new FeatureAvailability. */
	ReadySignal2 get_featureAvailabilityChangeSignal();

	MindAvailability get_defaultHostAvailability();

	/** Dispatched with the default host's new MindAvailability. */
	ReadySignal2 get_defaultHostAvailabilityChangeSignal();

	boolean get_isDisconnected();

	boolean get_isServiceEnabled();

	MindAvailability get_mindAvailability();

	ServiceState get_serviceState();

	Bindable<Object> getBindableForRequirement(FeatureRequirement featureRequirement);
}
