package unnamed;

import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.ServiceState;

import haxe.lang.IHxObject;

/**
 * A snapshot of what the app can reach: the mind, the service, the network.
 */
public interface FeatureAvailability extends IHxObject {
	MindAvailability get_mindAvailability();

	boolean get_isServiceEnabled();

	boolean get_isDisconnected();

	boolean get_isServiceConnectionLost();

	ServiceState get_serviceState();

	/** Whether every condition in requirement (RequirementMapper's bits) holds. */
	boolean checkRequirement(int requirement);
}
