package unnamed;

import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.WatchLiveShow;

import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Reading recordings: finding one in a RecordingList (143) by its state (5) and its offer (153),
 * content (25) or collection (238), and turning a cloud recording into a Recording.
 */
public final class RecordingConverter {
	private RecordingConverter() {
	}

	private static Recording find(RecordingList list, RecordingBodyState state, int field, Id id, Date originalAirDate) {
		if (list == null || id == null) {
			return null;
		}
		Array<Object> recordings = DeviceQueryModel.list(list, 143);
		for (int i = 0; recordings != null && i < recordings.length; i++) {
			Recording recording = (Recording) recordings.__get(i);
			if (recording.mFields.get(5) != state || !id.equals(recording.mFields.get(field))) {
				continue;
			}
			if (originalAirDate != null) {
				Object airDate = recording.mFields.get(329);
				if (!(airDate instanceof Date)
						|| ((Date) airDate).utcCalendar.getTimeInMillis() != originalAirDate.utcCalendar.getTimeInMillis()) {
					continue;
				}
			}
			return recording;
		}
		return null;
	}

	public static Recording findRecordingByOfferId(RecordingList list, RecordingBodyState state, Id offerId) {
		return find(list, state, 153, offerId, null);
	}

	public static Recording findRecordingByContentId(RecordingList list, RecordingBodyState state, Id contentId) {
		return find(list, state, 25, contentId, null);
	}

	public static Recording findRecordingByCollectionId(RecordingList list, RecordingBodyState state, Id collectionId) {
		return find(list, state, 238, collectionId, null);
	}

	/** The recording of the content that aired first on the given date; any air date when none is given. */
	public static Recording findRecordingByContentIdAndOriginalAirdate(RecordingList list, RecordingBodyState state, Id contentId,
			Date originalAirDate) {
		return find(list, state, 25, contentId, originalAirDate);
	}

	public static Recording findRecordingByCollectionIdAndOriginalAirdate(RecordingList list, RecordingBodyState state, Id collectionId,
			Date originalAirDate) {
		return find(list, state, 238, collectionId, originalAirDate);
	}

	/**
	 * A Recording holding the cloud recording's fields (which share the Recording's numbers), with
	 * its id (236) as the recording id (218), the content's id (25), title (161) and collection
	 * (238) where the cloud recording lacks them, and COMPLETE as state unless it has one.
	 */
	public static Recording getRecordingFromCloudRecording(CloudRecording cloudRecording, IContentFields content) {
		Recording recording = copy(cloudRecording);
		if (content != null) {
			fill(recording, 25, content.getContentIdOrDefault(null));
			fill(recording, 161, content.getTitleOrDefault(null));
			fill(recording, 238, content.getCollectionIdOrDefault(null));
		}
		return recording;
	}

	/** As getRecordingFromCloudRecording, with the live show's content (25), collection (238), title (161) and channel (133). */
	public static Recording getRecordingFromCloudRecordingAndWatchLiveShow(CloudRecording cloudRecording, WatchLiveShow show) {
		Recording recording = copy(cloudRecording);
		if (show != null) {
			for (int field : new int[] { 25, 238, 161, 133 }) {
				fill(recording, field, show.mFields.get(field));
			}
		}
		return recording;
	}

	private static Recording copy(CloudRecording cloudRecording) {
		Recording recording = Recording.create((Id) cloudRecording.mFields.get(80));
		for (haxe.lang.Iter<Integer> fields = cloudRecording.mFields.keys(); fields.hasNext();) {
			int field = fields.next();
			DeviceQueryModel.put(recording, field, cloudRecording.mFields.get(field));
		}
		fill(recording, 218, cloudRecording.mFields.get(236));
		fill(recording, 5, RecordingBodyState.COMPLETE);
		return recording;
	}

	private static void fill(TrioObject record, int field, Object value) {
		if (value != null && record.mFields.get(field) == null) {
			DeviceQueryModel.put(record, field, value);
		}
	}

	public static boolean isRecordingScheduled(Recording recording) {
		return recording != null && recording.mFields.get(5) == RecordingBodyState.SCHEDULED;
	}

	/**
	 * Of an offer's recordings, the one its actions are about: the one in progress, else the one
	 * scheduled, else the first; null for none.
	 */
	public static Recording getPrioritizedRecording(Array recordings) {
		if (recordings == null || recordings.length == 0) {
			return null;
		}
		for (RecordingBodyState state : new RecordingBodyState[] { RecordingBodyState.IN_PROGRESS, RecordingBodyState.SCHEDULED }) {
			for (int i = 0; i < recordings.length; i++) {
				Recording recording = (Recording) recordings.__get(i);
				if (recording != null && recording.mFields.get(5) == state) {
					return recording;
				}
			}
		}
		return (Recording) recordings.__get(0);
	}

	/** The type (219) of the record's first subscription (653); null when it has none. */
	public static com.torvatro.core.trio.SubscriptionType getSubscriptionType(com.torvatro.core.trio.ITrioObject record) {
		Object subscriptions = record instanceof TrioObject ? ((TrioObject) record).mFields.get(653) : null;
		if (!(subscriptions instanceof Array) || ((Array) subscriptions).length == 0 || ((Array) subscriptions).__get(0) == null) {
			return null;
		}
		return (com.torvatro.core.trio.SubscriptionType) ((TrioObject) ((Array) subscriptions).__get(0)).mFields.get(219);
	}

	/** A recording held by the service's network DVR (its transport type, 572, is CDS). */
	public static boolean isBroadband(Recording recording) {
		return recording != null && recording.mFields.get(572) == OfferTransportType.CDS;
	}

	public static boolean isRecordingInProgress(Recording recording) {
		return recording != null && recording.mFields.get(5) == RecordingBodyState.IN_PROGRESS;
	}

	/** Flagged new (529), or recorded on its original air date (329) in the DVR's time zone. */
	public static boolean isRecordingNew(Recording recording, double dvrGmtOffset) {
		if (recording == null) {
			return false;
		}
		if (Runtime.toBool(recording.mFields.get(529))) {
			return true;
		}
		Object start = recording.mFields.get(248);
		Object airDate = recording.mFields.get(329);
		if (!(start instanceof Date) || !(airDate instanceof Date)) {
			return false;
		}
		double day = 86400000.0;
		return Math.floor((((Date) start).utcCalendar.getTimeInMillis() + dvrGmtOffset * 1000.0) / day)
				== Math.floor(((Date) airDate).utcCalendar.getTimeInMillis() / day);
	}

	/** A suggestion: recorded by the DVR on its own, with no subscription (653) asking for it. */
	public static boolean recordingIsSuggestion(Recording recording) {
		Object subscriptions = recording == null ? null : recording.mFields.get(653);
		return recording != null && (!(subscriptions instanceof Array) || ((Array) subscriptions).length == 0);
	}
}
