package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Fetches the showing that follows one on its channel: of the offers on the channel's station (206)
 * airing in the day after the given showing's start time (581 the earliest end, 584 the latest
 * start; the answer is an OfferList with the offers in 1320), the first to start after it, into
 * offer. The life cycle is FetcherQueryModel's.
 */
public class UpNextOfferModelImpl extends FetcherQueryModel implements UpNextOfferModel {
	public static String CN = "UpNextOfferModel";
	static final double WINDOW_MS = 24 * 60 * 60 * 1000.0;

	public Channel mChannel;
	public Date mStartTime;
	public Offer offer;

	public UpNextOfferModelImpl(Channel channel, Date startTime, Function callback) {
		super(CN, callback);
		this.mChannel = channel;
		this.mStartTime = startTime;
	}

	@Override
	protected ITrioObject createRequest() {
		double start = millis(this.mStartTime);
		OfferSearch request = OfferSearch.create();
		put(request, 80, currentBodyId());
		put(request, 206, this.mChannel.mFields.get(206));
		put(request, 581, Date.fromTime(start + 1000.0));
		put(request, 584, Date.fromTime(start + WINDOW_MS));
		return request;
	}

	@Override
	protected void parseResponse(TrioObject response) {
		double start = millis(this.mStartTime);
		Array<Object> offers = list(response, 1320);
		this.offer = null;
		for (int i = 0; i < offers.length; i++) {
			Offer candidate = (Offer) offers.__get(i);
			Object airs = candidate.mFields.get(248);
			if (airs instanceof Date && millis((Date) airs) > start
					&& (this.offer == null || millis((Date) airs) < millis((Date) this.offer.mFields.get(248)))) {
				this.offer = candidate;
			}
		}
	}

	private static double millis(Date date) {
		return (double) date.utcCalendar.getTimeInMillis();
	}
}
