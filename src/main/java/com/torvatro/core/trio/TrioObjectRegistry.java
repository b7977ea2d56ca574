/*
 * Maps each Trio record type between three keys: its numeric type id, its Java class and its Trio
 * type name. At class initialization, the static block splits TABLE into NAMES and IDS. forClass
 * then builds one TrioObjectDescriptor per class simple name on demand and caches it in
 * DESCRIPTORS; every TrioObject picks its descriptor up through the mDescriptor field initializer.
 * forType and classForType go the other way, turning a type name from JSON into a class by
 * reflection, and get chains id to name to descriptor through them. TrioObject's JSON reader uses
 * forType for records and classForType for enum values.
 */
package com.torvatro.core.trio;

import haxe.ds.IntMap;
import java.util.HashMap;

/**
 * The Trio record types: type id, Trio type name (the class name with a lower-case first letter)
 * and class. Descriptors are made on first use and shared by all records of a type.
 */
public final class TrioObjectRegistry {
	/**
	 * Prefix passed to Class.forName. Its trailing dot lets a simple name be appended directly,
	 * and classForType also tries PACKAGE + "mindrpc.".
	 */
	private static final String PACKAGE = "com.torvatro.core.trio.";
	/** "typeId ClassName" pairs of every record type. */
	private static final String TABLE =
			"1503 LocalApplicationDataStore 4954 LinearViewableContentSearch 7001 AlternateAudioSettings " +
			"7002 AlternateAudioSettingsGet 7003 AnyBody 7004 AppGlobalData 7005 AppGlobalDataList " +
			"7006 AppGlobalDataSearch 7007 AudioOutputSettings 7008 AudioOutputSettingsGet 7009 AudioStream " +
			"7010 AuthenticationConfiguration 7011 AuthenticationConfigurationGet " +
			"7012 AuthenticationConfigurationList 7013 AuthenticationConfigurationSearch " +
			"7014 BodyAuthenticate 7015 BodyAuthenticateResponse 7016 CallbackPolicy 7017 CallbackPolicyList " +
			"7018 CallbackPolicySearch 7019 CdsRecordingPlayabilityResult 7020 Channel " +
			"7021 ChannelIdentifier 7022 ChannelList 7023 ChannelListState 7024 ChannelListStateEvent " +
			"7025 ChannelListStateEventRegister 7026 ChannelNetworkInfo " +
			"7027 ChannelNetworkInfoDirectTuneUiDestinationId 7028 ChannelSearch " +
			"7029 CheckParentalControlsLockRequest 7030 CheckParentalControlsLockResponse " +
			"7031 CheckParentalControlsPinRequest 7032 CheckParentalControlsPinResponse " +
			"7033 CheckPurchaseControlPinRequest 7034 CheckPurchaseControlPinResponse 7035 ClipMetadata " +
			"7036 ClosedCaptionSettings 7037 ClosedCaptionSettingsGet 7038 CloudRecording " +
			"7039 CloudRecordingList 7040 CloudRecordingSavedPositionSet 7041 CloudRecordingSearch " +
			"7042 Collection 7043 CollectionActivity 7044 CollectionActivityList " +
			"7045 CollectionActivitySearch 7046 CollectionActivityStore 7047 CollectionDetailUiAction " +
			"7048 Content 7049 ContentDetailUiAction 7050 ContentLocator 7051 ContentLocatorCreate " +
			"7052 ContentSearch 7053 ContentStatusStore 7054 CriticRatingList 7055 Currency " +
			"7056 DeviceConfiguration 7057 DirectTuneApplication 7058 DirectTuneApplicationReference " +
			"7059 DirectTuneAssociation 7060 DirectTuneChannelAssociation 7061 DirectTuneConfiguration " +
			"7062 DirectTuneInstructions 7063 DirectTuneInstructionsGet " +
			"7064 DirectTuneUiDestinationIdAppReference 7065 DisplaySettings 7066 DomainToken 7067 Drm " +
			"7068 EditorialCriticRatingSearch 7069 EpisodeGuide1Content 7070 EpisodeGuide1ContentList " +
			"7071 EpisodeGuide1ContentSearch 7072 ErrorCause 7073 EventLog 7074 FeatureList 7075 FeedItem " +
			"7076 FeedItemResults 7077 HlsStreamErrorEvent 7078 HlsStreamEventRegister 7079 HlsStreamRelease " +
			"7080 HlsStreamTunerTimeoutEvent 7081 HlsStreamUserActivitySet 7082 HostBody 7083 HostBodyList " +
			"7084 HostBodySearch 7085 IdGroupExpanded 7086 IdSequence 7087 Image 7088 InfoGet " +
			"7089 InternalRating 7090 IpVodConfiguration 7091 IpVodTransport 7092 IptvVodTransport " +
			"7093 KnownHostItem 7094 KnownHostItemList 7095 KnownHostItemSearch 7096 KnownHostService " +
			"7097 League 7098 LinearClient 7099 LinearEntitlement 7100 LinearViewableContent 7101 LiveEvent " +
			"7102 LocalApplicationData 7103 LocalizableString 7104 LocalizedDisplayAreaText " +
			"7105 LocksLimitsRating 7106 MiddlemindAvailabilityState 7107 MiddlemindErrorCause " +
			"7108 MindLocale 7109 Mix 7110 MixEntryPointUiAction 7111 MixMapping 7112 MixUiAction " +
			"7113 MsoContactInfo 7114 MultiFeatureSearch 7115 MyShowsItem " +
			"7116 NaturalLanguageFeedItemResults 7117 NetworkedResourceState " +
			"7118 NetworkedResourceStateEvent 7119 NetworkedResourceStateEventRegister 7120 Offer " +
			"7121 OfferList 7122 OfferSearch 7123 OnDemandClient 7124 OutOfHomeStreamingProxyInfo " +
			"7125 ParentalSettings 7126 ParentalSettingsGet 7127 PartnerBodyInfo 7128 PartnerExclusionList " +
			"7129 PartnerInfo 7130 PartnerInfoList 7131 PartnerInfoMsoData 7132 RatingAdvisoryList " +
			"7133 RatingInstruction 7134 RatingInstructions 7135 RatingSystemData 7136 RatingSystemDataGet " +
			"7137 RatingType 7138 RatingTypeData 7139 RatingTypeList 7140 RatingValue 7141 RatingValueList " +
			"7142 RecentActivityItemFind 7143 RecentActivityItemStore 7144 Recording 7145 RecordingEvent " +
			"7146 RecordingList 7147 RecordingSearch 7148 RepeatingTimeChannelSource 7149 ResponseTemplate " +
			"7150 ScreenPosition 7151 ServiceConnectionInfo 7152 ServiceLocationInstruction " +
			"7153 ServiceLogin 7154 ServiceStateEvent 7155 ServiceStateEventRegister 7156 SettingsGet " +
			"7157 SingleTimeChannelSource 7158 SlsEndpoint 7159 SoftClientCert 7160 SoftClientCertGet " +
			"7161 Station 7162 StationList 7163 StbConfiguration 7164 StreamingAndRecordingRules " +
			"7165 StreamingRestrictionsInternal 7166 StreamingUrl 7167 StreamingUrlGet 7168 SubscribeResult " +
			"7169 Subscription 7170 SubscriptionConflicts 7171 SubscriptionIdentifier 7172 SubscriptionList " +
			"7173 Success 7174 SyncRequest 7175 SystemInformation 7176 SystemInformationGet 7177 Team " +
			"7178 TeamSportsEventInfo 7179 TimeRange 7180 Transport 7181 TrioError 7182 TunerSignalStrength " +
			"7183 TunerSignalStrengthMonitor 7184 UiAction 7185 UiAppliedExclusion " +
			"7186 UiAppliedExclusionList 7187 UiAppliedExclusionSearch 7188 UiCacheUpdateMessage " +
			"7189 UiDestinationInstance 7190 UiDestinationInstanceList 7191 UiElement 7192 UiElementList " +
			"7193 UiElementSearch 7194 UiNavigate 7195 UiNavigateAction 7196 UiTransition " +
			"7197 UiTransitionList 7198 UiTransitionSearch 7199 UiTransitionUiAction 7200 Unsubscribe " +
			"7201 VcmConnectionInfo 7202 VideoProfile 7203 ViewBroadcast 7204 ViewOnDemand " +
			"7205 ViewStartEvent 7206 ViewStopEvent 7207 ViewWhat 7208 VodTransport " +
			"7209 WalledGardenEpisodeGuideContentSearch 7210 WatchLiveShow 7211 WatchLiveShowList " +
			"7212 WhatsOn 7213 WhatsOnList 7214 WhatsOnSearch 7215 Wishlist ";
	/**
	 * Maps type id to class simple name, for example 7162 to "StationList"; the static block fills
	 * it once.
	 */
	private static final IntMap<String> NAMES = new IntMap<>();
	/**
	 * Reverse of NAMES, read only by forClass; a class missing from this map gets type id 0.
	 */
	private static final HashMap<String, Integer> IDS = new HashMap<>();
	/**
	 * Descriptor cache keyed by class simple name rather than Trio type name. It is read and
	 * written only inside the synchronized forClass.
	 */
	private static final HashMap<String, TrioObjectDescriptor> DESCRIPTORS = new HashMap<>();

	static {
		// Splitting on single spaces yields alternating id and name tokens. The table must keep
		// exactly one space between tokens: an empty token in an id position would make
		// Integer.parseInt throw during class initialization.
		String[] parts = TABLE.trim().split(" ");
		// Steps two tokens at a time, taking parts[i] as the id and parts[i + 1] as the class
		// name. An odd token count would index past the end on the last step.
		for (int i = 0; i < parts.length; i += 2) {
			int id = Integer.parseInt(parts[i]);
			// Both maps are filled together; for "7162 StationList", NAMES maps 7162 to
			// "StationList" and IDS maps "StationList" to 7162.
			NAMES.set(id, parts[i + 1]);
			IDS.put(parts[i + 1], id);
		}
	}

	/**
	 * No instances are made; every member is static.
	 */
	private TrioObjectRegistry() {
	}

	/** The descriptor of the record type with this id, or null for an unknown id. */
	public static TrioObjectDescriptor get(int typeId) {
		// Looks up the simple name, then goes through forType, which lowers the first letter and
		// raises it again before loading the class. For example, get(7162) resolves StationList.
		String name = NAMES.get(typeId);
		// A table entry whose class cannot be loaded from either package also yields null.
		return name == null ? null : forType(typeName(name));
	}

	/**
	 * Returns the single descriptor for a class simple name, creating it on first use. The method
	 * is synchronized so that concurrent first constructions of one type create just one
	 * descriptor.
	 */
	@SuppressWarnings("unchecked")
	static synchronized TrioObjectDescriptor forClass(Class<?> cls) {
		// Keyed by the runtime class's simple name, so a subclass such as UiNavigateAction gets
		// its own descriptor rather than UiAction's.
		String name = cls.getSimpleName();
		TrioObjectDescriptor d = DESCRIPTORS.get(name);
		if (d == null) {
			// A class absent from TABLE still gets a descriptor, with type id 0.
			Integer id = IDS.get(name);
			// The Trio type name is derived here; for example, "SystemInformation" becomes
			// "systemInformation".
			d = new TrioObjectDescriptor(typeName(name), id == null ? 0 : id, (Class<? extends TrioObject>) cls);
			DESCRIPTORS.put(name, d);
		}
		return d;
	}

	/** The descriptor for a Trio type name such as "channelList", or null when no record has it. */
	static TrioObjectDescriptor forType(String trioName) {
		// Turns the name into a class, then keeps only TrioObject subclasses. Enum types are
		// resolved by TrioObject.fromJson through classForType directly.
		Class<?> c = classForType(trioName);
		// For example, forType("tvRating") finds the TvRating enum but answers null, because
		// TvRating is not a TrioObject.
		return c != null && TrioObject.class.isAssignableFrom(c) ? forClass(c) : null;
	}

	/** The record or enum class for a Trio type name, or null. */
	static Class<?> classForType(String trioName) {
		// Null or empty names return null here, before charAt(0) could throw.
		if (trioName == null || trioName.isEmpty()) return null;
		// Only the first letter changes case; "uiNavigateAction" becomes "UiNavigateAction".
		String simple = Character.toUpperCase(trioName.charAt(0)) + trioName.substring(1);
		// PACKAGE is tried first, so it wins when both packages hold the same simple name; the
		// mindrpc subpackage is tried second.
		for (String p : new String[] {PACKAGE, PACKAGE + "mindrpc."}) {
			try {
				// Class.forName also initializes the class it finds.
				return Class.forName(p + simple);
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		// Reached only when neither package has a class with this name.
		return null;
	}

	/** The Trio type name of a class: its simple name with a lower-case first letter. */
	static String typeName(Class<?> cls) {
		// TrioObject.toJson uses this for enum constants, so a TvRating value is written under the
		// type "tvRating".
		return typeName(cls.getSimpleName());
	}

	private static String typeName(String simpleName) {
		// Only the first character is lowered and later capitals stay, so "UiElementList" gives
		// "uiElementList".
		return Character.toLowerCase(simpleName.charAt(0)) + simpleName.substring(1);
	}
}
