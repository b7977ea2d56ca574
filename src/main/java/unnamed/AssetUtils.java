package unnamed;

import com.torvatro.core.trio.ImageType;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.PartnerInfo;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.UiDisplayArea;
import com.torvatro.core.trio.UiElement;

import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Reading assets (images) out of Trio records.
 */
public final class AssetUtils {
	private AssetUtils() {
	}

	/**
	 * The partner's image of the type (PartnerInfo 269 the Image records: 420 URL, 2535 type, 2536
	 * width, 2537 height): the smallest at least minWidth by minHeight, else the largest; null when
	 * the partner has none of that type.
	 */
	public static TrioObject getImageFromPartnerInfoByImageType(PartnerInfo partnerInfo, int minWidth, int minHeight, ImageType imageType, Object unused) {
		Array<Object> images = DeviceQueryModel.list(partnerInfo, 269);
		TrioObject best = null;
		boolean bestFits = false;
		int bestArea = 0;
		for (int i = 0; i < images.length; i++) {
			TrioObject image = (TrioObject) images.__get(i);
			if (DeviceQueryModel.field(image, 2535) != imageType) {
				continue;
			}
			int width = Runtime.toInt(DeviceQueryModel.field(image, 2536));
			int height = Runtime.toInt(DeviceQueryModel.field(image, 2537));
			boolean fits = width >= minWidth && height >= minHeight;
			int area = width * height;
			if (best == null || (fits && (!bestFits || area < bestArea)) || (!fits && !bestFits && area > bestArea)) {
				best = image;
				bestFits = fits;
				bestArea = area;
			}
		}
		return best;
	}

	/**
	 * Whether the id is a cloud recording's (kept by the service, not on a DVR): its object type,
	 * after an optional "tivo:" prefix, is "cr", as in "tivo:cr.123". A null id is not.
	 */
	public static boolean isCloudRecordingId(com.torvatro.core.trio.Id id) {
		if (id == null) {
			return false;
		}
		String text = id.toString();
		if (text.startsWith("tivo:")) {
			text = text.substring("tivo:".length());
		}
		return text.startsWith("cr.");
	}

	/** The asset id (52) of the offer's first transport (571); null when it has none. */
	public static String getAssetFromFirstTransport(Offer offer) {
		Array<Object> transports = offer == null ? null : DeviceQueryModel.list(offer, 571);
		if (transports == null || transports.length == 0) {
			return null;
		}
		Object asset = DeviceQueryModel.field((TrioObject) transports.__get(0), 52);
		return asset == null ? null : asset.toString();
	}

	/**
	 * The pay-per-view transport among an offer's transports (571): the first whose transport type
	 * (572) is PPV; null when there is none (or no list).
	 */
	public static TrioObject extractPpvTransport(Array transports) {
		for (int i = 0; transports != null && i < transports.length; i++) {
			TrioObject transport = (TrioObject) transports.__get(i);
			if (DeviceQueryModel.field(transport, 572) == com.torvatro.core.trio.OfferTransportType.PPV) {
				return transport;
			}
		}
		return null;
	}

	/** Partners in display order: by name (749, ignoring case), then by partner id (39). */
	public static int comparePartners(PartnerInfo left, PartnerInfo right) {
		int byName = String.valueOf(DeviceQueryModel.field(left, 749)).compareToIgnoreCase(String.valueOf(DeviceQueryModel.field(right, 749)));
		return byName != 0 ? byName : String.valueOf(DeviceQueryModel.field(left, 39)).compareTo(String.valueOf(DeviceQueryModel.field(right, 39)));
	}

	/** A UI element of the first-time-user area (2519): a tutorial video. */
	public static boolean isFirstTimeUserTutorialVideo(UiElement uiElement) {
		return uiElement != null && DeviceQueryModel.field(uiElement, 2519) == UiDisplayArea.FIRST_TIME_USER_EXPERIENCE;
	}

	/** A UI element of the My Shows area (2519): a provider's optional folder. */
	public static boolean isMyShowsOptionalVideoProviderFolder(UiElement uiElement) {
		return uiElement != null && DeviceQueryModel.field(uiElement, 2519) == UiDisplayArea.MY_SHOWS;
	}

	/** Two channels are the same when their station ids (206) match, else their stb channel ids (201). */
	public static boolean areChannelsEqual(com.torvatro.core.trio.Channel left, com.torvatro.core.trio.Channel right) {
		if (left == null || right == null) {
			return left == right;
		}
		Object leftStation = DeviceQueryModel.field(left, 206);
		Object rightStation = DeviceQueryModel.field(right, 206);
		if (leftStation != null && rightStation != null) {
			return leftStation.equals(rightStation);
		}
		Object leftStb = DeviceQueryModel.field(left, 201);
		return leftStb != null && leftStb.equals(DeviceQueryModel.field(right, 201));
	}

	/** When an offer ends: its start time (248) plus its duration in seconds (28); null without a start. */
	public static haxe.root.Date getOfferEndTime(Offer offer) {
		haxe.root.Date start = offer == null ? null : (haxe.root.Date) DeviceQueryModel.field(offer, 248);
		if (start == null) {
			return null;
		}
		Object duration = DeviceQueryModel.field(offer, 28);
		return haxe.root.Date.fromTime(start.utcCalendar.getTimeInMillis() + (duration == null ? 0.0 : Runtime.toDouble(duration)) * 1000.0);
	}

	/** Whether a collection has an episode guide (9006 set to anything but NONE). */
	public static boolean hasEpisodeGuide(com.torvatro.core.trio.ICollectionFields fields) {
		com.torvatro.core.trio.EpisodeGuideType type = fields == null ? null
				: fields.getEpisodeGuideTypeOrDefault(com.torvatro.core.trio.EpisodeGuideType.NONE);
		return type != null && type != com.torvatro.core.trio.EpisodeGuideType.NONE;
	}

	/** Whether one of the categories (9004: labels, or records with the label in 161) is a sport. */
	public static boolean hasSportsEvent(Array<Object> categories) {
		for (int i = 0; categories != null && i < categories.length; i++) {
			Object category = categories.__get(i);
			Object label = category instanceof TrioObject ? DeviceQueryModel.field((TrioObject) category, 161) : category;
			if (label != null && label.toString().toLowerCase().contains("sport")) {
				return true;
			}
		}
		return false;
	}

	/** An offer sold on demand: its transport type (572) is VOD, IP_VOD or IPTV_VOD. */
	public static boolean isVod(Offer offer) {
		Object type = offer == null ? null : DeviceQueryModel.field(offer, 572);
		return type == com.torvatro.core.trio.OfferTransportType.VOD || type == com.torvatro.core.trio.OfferTransportType.IP_VOD
				|| type == com.torvatro.core.trio.OfferTransportType.IPTV_VOD;
	}

	/** A pay-per-view offer: its transport type (572) is PPV. A null offer is not. */
	public static boolean isPpv(Offer offer) {
		return offer != null && DeviceQueryModel.field(offer, 572) == com.torvatro.core.trio.OfferTransportType.PPV;
	}

	/** An offer without a price (486) or priced at zero. */
	public static boolean isFree(Offer offer) {
		Object price = offer == null ? null : DeviceQueryModel.field(offer, 486);
		return !(price instanceof com.torvatro.core.trio.Currency) || ((com.torvatro.core.trio.Currency) price).get_value() == 0;
	}

	/**
	 * Whether a broadcast is new: flagged new (529), or shown on its original air date (329) in
	 * the DVR's time zone (dvrGmtOffset, in seconds east of GMT).
	 */
	public static boolean isBroadcastOfferNew(Offer offer, double dvrGmtOffset) {
		if (offer == null) {
			return false;
		}
		if (Runtime.toBool(DeviceQueryModel.field(offer, 529))) {
			return true;
		}
		haxe.root.Date start = (haxe.root.Date) DeviceQueryModel.field(offer, 248);
		haxe.root.Date airDate = (haxe.root.Date) DeviceQueryModel.field(offer, 329);
		if (start == null || airDate == null) {
			return false;
		}
		double day = 86400000.0;
		return Math.floor((start.utcCalendar.getTimeInMillis() + dvrGmtOffset * 1000.0) / day) == Math.floor(airDate.utcCalendar.getTimeInMillis() / day);
	}

	/** The resolution an offer is shown in: its channel's (133, then 51); SD when unknown. */
	public static com.torvatro.core.trio.VideoResolution getVideoResolution(com.torvatro.core.trio.IOfferFields offer) {
		com.torvatro.core.trio.Channel channel = offer == null ? null : offer.getChannelOrDefault(null);
		Object resolution = channel == null ? null : DeviceQueryModel.field(channel, 51);
		return resolution instanceof com.torvatro.core.trio.VideoResolution ? (com.torvatro.core.trio.VideoResolution) resolution
				: com.torvatro.core.trio.VideoResolution.SD;
	}

	public static com.torvatro.shared.util.ResolutionType getResolutionTypeFromVideoResolution(com.torvatro.core.trio.VideoResolution resolution) {
		if (resolution == com.torvatro.core.trio.VideoResolution.UHD) {
			return com.torvatro.shared.util.ResolutionType.UHD;
		}
		return resolution == com.torvatro.core.trio.VideoResolution.HD ? com.torvatro.shared.util.ResolutionType.HD
				: com.torvatro.shared.util.ResolutionType.SD;
	}

	/** The first offer (1320) of an offer search's answer; null for an error or an empty list. */
	public static TrioObject getfirstOfferFromOfferSearchResponse(Object response, Object unused) {
		return response instanceof TrioObject ? DeviceQueryModel.first((TrioObject) response, 1320) : null;
	}

	/** A start-over or catch-up offer of a partner: it has a partner offer id (9001) and is not VOD. */
	public static boolean isOfferStartover(com.torvatro.core.trio.IOfferFields offer) {
		return offer != null && offer.hasPartnerOfferId() && !(offer instanceof Offer && isVod((Offer) offer));
	}

	/** A breakaway offer: one showing of a live event split off its channel (9500, numbered for this app). */
	public static boolean isBreakaway(Offer offer) {
		return offer != null && Runtime.toBool(DeviceQueryModel.field(offer, 9500));
	}

	/**
	 * The names of the actors among the credits (each a record, numbered for this app: 9505 role, "actor"
	 * for an actor, 9506 first name, 9507 last name), in order, joined by ", ".
	 */
	public static String getActorsListInOrder(Array<Object> credits) {
		StringBuilder actors = new StringBuilder();
		for (int i = 0; credits != null && i < credits.length; i++) {
			TrioObject credit = (TrioObject) credits.__get(i);
			Object role = DeviceQueryModel.field(credit, 9505);
			if (role == null || !"actor".equalsIgnoreCase(role.toString())) {
				continue;
			}
			Object first = DeviceQueryModel.field(credit, 9506);
			Object last = DeviceQueryModel.field(credit, 9507);
			String name = ((first == null ? "" : first + " ") + (last == null ? "" : last.toString())).trim();
			if (name.isEmpty()) {
				continue;
			}
			if (actors.length() > 0) {
				actors.append(", ");
			}
			actors.append(name);
		}
		return actors.toString();
	}

	/** The identifier a channel is looked up by: its stb channel id (201), station id (206) and number (203). */
	public static com.torvatro.core.trio.ChannelIdentifier channelIdentifierFromChannel(com.torvatro.core.trio.Channel channel) {
		if (channel == null) {
			return null;
		}
		com.torvatro.core.trio.ChannelIdentifier identifier = new com.torvatro.core.trio.ChannelIdentifier();
		DeviceQueryModel.put(identifier, 201, DeviceQueryModel.field(channel, 201));
		DeviceQueryModel.put(identifier, 206, DeviceQueryModel.field(channel, 206));
		DeviceQueryModel.put(identifier, 203, DeviceQueryModel.field(channel, 203));
		return identifier;
	}

	/** Orders channel numbers by major, then minor number (none, -1, first): negative, 0 or positive. */
	public static int compareChannelNumbers(com.torvatro.core.trio.ChannelNumber left, com.torvatro.core.trio.ChannelNumber right) {
		if (left.get_major() != right.get_major()) {
			return left.get_major() < right.get_major() ? -1 : 1;
		}
		return Integer.compare(left.get_minor(), right.get_minor());
	}

	/** When a live show ends: its start time (248) plus its duration in seconds (28); null without a start. */
	public static haxe.root.Date getWatchLiveShowEndTime(com.torvatro.core.trio.WatchLiveShow show) {
		haxe.root.Date start = show == null ? null : (haxe.root.Date) DeviceQueryModel.field(show, 248);
		if (start == null) {
			return null;
		}
		Object duration = DeviceQueryModel.field(show, 28);
		return haxe.root.Date.fromTime(start.utcCalendar.getTimeInMillis() + (duration == null ? 0.0 : Runtime.toDouble(duration)) * 1000.0);
	}

	/** Whether the id is a DVR recording's: its object type, after an optional "tivo:" prefix, is "rc". */
	public static boolean isRecordingId(com.torvatro.core.trio.Id id) {
		if (id == null) {
			return false;
		}
		String text = id.toString();
		if (text.startsWith("tivo:")) {
			text = text.substring("tivo:".length());
		}
		return text.startsWith("rc.");
	}

	/** A position in milliseconds as a normal play time: seconds with three decimals ("12.345"). */
	public static String makeNpt(double positionMs, Object unused) {
		return String.format(java.util.Locale.ROOT, "%.3f", positionMs / 1000.0);
	}
}
