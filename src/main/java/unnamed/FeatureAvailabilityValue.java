/*
 * Holds one immutable snapshot of what the app can reach and answers requirement checks against
 * it. The constructor turns each nullable Boolean flag into a plain boolean, so a null input reads
 * as false. checkRequirement combines those flags per requirement bit. equals and hashCode cover
 * every field.
 */
package unnamed;

import com.torvatro.core.trio.MindAvailability;
import com.torvatro.core.trio.ServiceState;

import haxe.lang.HxObject;

import java.util.Objects;

/**
 * One FeatureAvailability snapshot; a null flag counts as false. Two snapshots are equal when all
 * their values are.
 */
public class FeatureAvailabilityValue extends HxObject implements FeatureAvailability {
	/**
	 * Kept as given and may be null; only AVAILABLE counts toward the service being enabled.
	 */
	public final MindAvailability mMindAvailability;
	public final boolean mHasValidService;
	public final boolean mHasHostTCD;
	public final boolean mHasThirdPartyService;
	public final boolean mHasTranscoder;
	public final boolean mIsChannelListAvailable;
	public final boolean mIsDisconnected;
	public final boolean mIsServiceConnectionLost;
	public final ServiceState mServiceState;

	public FeatureAvailabilityValue(MindAvailability mindAvailability, Boolean hasValidService, Boolean hasHostTCD,
			Boolean hasThirdPartyService, Boolean hasTranscoder, Boolean isChannelListAvailable, Boolean isDisconnected,
			Boolean isServiceConnectionLost, ServiceState serviceState) {
		mMindAvailability = mindAvailability;
		// Boolean.TRUE.equals maps null to false; plain unboxing would throw on a null argument.
		mHasValidService = Boolean.TRUE.equals(hasValidService);
		mHasHostTCD = Boolean.TRUE.equals(hasHostTCD);
		mHasThirdPartyService = Boolean.TRUE.equals(hasThirdPartyService);
		mHasTranscoder = Boolean.TRUE.equals(hasTranscoder);
		mIsChannelListAvailable = Boolean.TRUE.equals(isChannelListAvailable);
		mIsDisconnected = Boolean.TRUE.equals(isDisconnected);
		mIsServiceConnectionLost = Boolean.TRUE.equals(isServiceConnectionLost);
		mServiceState = serviceState;
	}

	@Override
	public MindAvailability get_mindAvailability() {
		return mMindAvailability;
	}

	@Override
	public boolean get_isServiceEnabled() {
		// Both conditions are needed: an AVAILABLE mind with an invalid service, or a valid
		// service with the mind in any other state, gives false.
		return mMindAvailability == MindAvailability.AVAILABLE && mHasValidService;
	}

	@Override
	public boolean get_isDisconnected() {
		return mIsDisconnected;
	}

	@Override
	public boolean get_isServiceConnectionLost() {
		return mIsServiceConnectionLost;
	}

	@Override
	public ServiceState get_serviceState() {
		return mServiceState;
	}

	@Override
	public boolean checkRequirement(int requirement) {
		// Each clause passes when its bit is absent, so a requirement of 0 always passes. Example:
		// CONNECTION|SERVICE with both disconnect flags false, mind AVAILABLE and a valid service
		// gives true; setting mIsServiceConnectionLost makes it false. HOST accepts the host TCD
		// or a transcoder, while HOST_TCD needs the TCD itself.
		return ((requirement & RequirementMapper.CONNECTION) == 0 || !mIsDisconnected && !mIsServiceConnectionLost)
				&& ((requirement & RequirementMapper.NETWORK) == 0 || !mIsDisconnected && mHasThirdPartyService)
				&& ((requirement & RequirementMapper.SERVICE) == 0 || get_isServiceEnabled())
				&& ((requirement & RequirementMapper.HOST) == 0 || mHasHostTCD || mHasTranscoder)
				&& ((requirement & RequirementMapper.HOST_TCD) == 0 || mHasHostTCD);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof FeatureAvailabilityValue)) return false;
		FeatureAvailabilityValue o = (FeatureAvailabilityValue) other;
		// Also compares the channel-list flag, which no getter exposes; Objects.equals allows a
		// null service state.
		return mMindAvailability == o.mMindAvailability && mHasValidService == o.mHasValidService
				&& mHasHostTCD == o.mHasHostTCD && mHasThirdPartyService == o.mHasThirdPartyService
				&& mHasTranscoder == o.mHasTranscoder && mIsChannelListAvailable == o.mIsChannelListAvailable
				&& mIsDisconnected == o.mIsDisconnected && mIsServiceConnectionLost == o.mIsServiceConnectionLost
				&& Objects.equals(mServiceState, o.mServiceState);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal snapshots hash alike.
		return Objects.hash(mMindAvailability, mHasValidService, mHasHostTCD, mHasThirdPartyService, mHasTranscoder,
				mIsChannelListAvailable, mIsDisconnected, mIsServiceConnectionLost, mServiceState);
	}

	@Override
	public String toString() {
		return "{mindAvailability: " + mMindAvailability + ", hasValidService: " + mHasValidService + ", hasHostTCD: "
				+ mHasHostTCD + ", hasThirdPartyService: " + mHasThirdPartyService + ", hasTranscoder: " + mHasTranscoder
				+ ", isChannelListAvailable: " + mIsChannelListAvailable + ", isDisconnected: " + mIsDisconnected
				+ ", isServiceConnectionLost: " + mIsServiceConnectionLost + ", serviceState: " + mServiceState + "}";
	}
}
