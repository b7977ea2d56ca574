package unnamed;

import com.torvatro.core.trio.TrioError;

import haxe.ds.ObjectMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;

/**
 * Implements a filtered list of channels from ChannelModel Additionally exposes an adaptor for the Channel list.
 */
public class ChannelSearchListModelImpl extends HxObject implements ChannelSearchListModel, ChannelSearchListener {
	/**
	 * Ensures that only one search request is active at any given time
	 */
	public Mutex mMutex;

	/**
	 * A boolean for tracking if we've had to go to alternate methods to find results.
	 */
	public boolean mIsAllChannelSearch;

	/**
	 * The last seek term, kept while waiting for the channel model.
	 */
	public String mCurrentSearchString;

	/**
	 * The previous seek term. Used for optimizations in applying new seek terms.
	 */
	public String mPreviousSearchString;

	/**
	 * A map to cache the search items.
	 */
	public ObjectMap<Channel2, ChannelSearchItem> mChannelSearchItemsMap;

	/**
	 * Listener to update.
	 */
	public ChannelSearchListener mListener;

	/**
	 * The selector used to select channels
	 */
	public ChannelSelector mChannelSelector;

	/**
	 * The channels matching the current search
	 */
	public Array<Channel2> mChannels;

	/**
	 * The raw model the search is using
	 */
	public ChannelModel mChannelModel;

	/**
	 * Creates an instance without running the initializer, for __hx_createEmpty; every field keeps
	 * its Java default (null or false) until set.
	 */
	public ChannelSearchListModelImpl(EmptyObject empty) {
	}

	/**
	 *
	 * @param	selector
	 * @param	channelModel
	 */
	public ChannelSearchListModelImpl(ChannelSelector selector, ChannelModel channelModel) {
		// All setup lives in the static initializer so direct and reflective construction share
		// it.
		__hx_ctor_com_torvatro_uimodels_model_channelsearch_ChannelSearchListModelImpl(this, selector, channelModel);
	}

	/**
	 * Reflective factory: argument 0 is the selector and argument 1 the channel model.
	 */
	public static Object __hx_create(Array args) {
		return new ChannelSearchListModelImpl((ChannelSelector) args.__get(0), (ChannelModel) args.__get(1));
	}

	public static Object __hx_createEmpty() {
		return new ChannelSearchListModelImpl(EmptyObject.EMPTY);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_channelsearch_ChannelSearchListModelImpl(
			ChannelSearchListModelImpl instance, ChannelSelector selector, ChannelModel channelModel) {
		instance.mIsAllChannelSearch = false;
		instance.mChannelSearchItemsMap = new ObjectMap<>();
		instance.mChannelSelector = selector;
		// With no model given, the current device's model is used; if there is no current device,
		// mChannelModel stays null.
		if (channelModel == null) {
			Device device = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal();
            if (device != null) {
                instance.mChannelModel = device.getChannelModelInternal();
            }
		} else {
			instance.mChannelModel = channelModel;
		}
		
		// A null previous term makes the first non-empty search filter the full channel array
		// instead of narrowing.
		instance.mPreviousSearchString = null;
		instance.mMutex = new Mutex();
	}

	/**
	 * Methods come back as closures bound to this instance; unknown names go to the superclass.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mChannelModel":
				return mChannelModel;
			case "filterChannelsForSearchTerm":
				return new Closure(this, "filterChannelsForSearchTerm");
			case "mMutex":
				return mMutex;
			case "shouldIncludeChannel":
				return new Closure(this, "shouldIncludeChannel");
			case "setListener":
				return new Closure(this, "setListener");
			case "tryAllChannelSearch":
				return new Closure(this, "tryAllChannelSearch");
			case "mIsAllChannelSearch":
				return mIsAllChannelSearch;
			case "getChannelSearchItem":
				return new Closure(this, "getChannelSearchItem");
			case "mPreviousSearchString":
				return mPreviousSearchString;
			case "onAllChannelsChanged":
				return new Closure(this, "onAllChannelsChanged");
			case "onFilteredChannelsChanged":
				return new Closure(this, "onFilteredChannelsChanged");
			case "setFilter":
				return new Closure(this, "setFilter");
			case "mChannelSearchItemsMap":
				return mChannelSearchItemsMap;
			case "mChannelSelector":
				return mChannelSelector;
			case "onChannelModelReadyForSearch":
				return new Closure(this, "onChannelModelReadyForSearch");
			case "mCurrentSearchString":
				return mCurrentSearchString;
			case "destroy":
				return new Closure(this, "destroy");
			case "getCount":
				return new Closure(this, "getCount");
			case "mListener":
				return mListener;
			case "mChannels":
				return mChannels;
			case "onChannelSearchFailed":
				return new Closure(this, "onChannelSearchFailed");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	/**
	 * Lists only data fields, not methods, for reflective enumeration.
	 */
	@Override
	public void __hx_getFields(Array<String> fields) {
		fields.push("mMutex");
		fields.push("mIsAllChannelSearch");
		fields.push("mCurrentSearchString");
		fields.push("mPreviousSearchString");
		fields.push("mChannelSelector");
		fields.push("mListener");
		fields.push("mChannelSearchItemsMap");
		fields.push("mChannels");
		fields.push("mChannelModel");
		super.__hx_getFields(fields);
	}

	/**
	 * Void methods return null; a name not matched here goes to the superclass.
	 */
	@Override
	public Object __hx_invokeField(String field, Array args) {
		int notHandled = 0;
		switch (field) {
			case "filterChannelsForSearchTerm":
				filterChannelsForSearchTerm(haxe.lang.Runtime.toString(args.__get(0)), (Array) args.__get(1));
				break;
			case "shouldIncludeChannel":
				return shouldIncludeChannel((Channel2) args.__get(0), haxe.lang.Runtime.toString(args.__get(1)));
			case "setListener":
				setListener((ChannelSearchListener) args.__get(0));
				break;
			case "tryAllChannelSearch":
				tryAllChannelSearch(haxe.lang.Runtime.toString(args.__get(0)));
				break;
			case "getChannelSearchItem":
				return getChannelSearchItem(haxe.lang.Runtime.toInt(args.__get(0)));
			case "onAllChannelsChanged":
				onAllChannelsChanged();
				break;
			case "onFilteredChannelsChanged":
				onFilteredChannelsChanged();
				break;
			case "setFilter":
				setFilter(haxe.lang.Runtime.toString(args.__get(0)));
				break;
			case "onChannelModelReadyForSearch":
				onChannelModelReadyForSearch();
				break;
			case "destroy":
				destroy();
				break;
			case "getCount":
				return getCount();
			case "onChannelSearchFailed":
				onChannelSearchFailed((TrioError) args.__get(0));
				break;
			default:
				notHandled = 1;
				break;
		}
		if (notHandled != 0) {
			return super.__hx_invokeField(field, args);
		}
		return null;
	}

	/**
	 * Strings and booleans are converted through the runtime; the value is returned as passed in.
	 */
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mChannelModel":
				mChannelModel = (ChannelModel) value;
				return value;
			case "mMutex":
				mMutex = (Mutex) value;
				return value;
			case "mIsAllChannelSearch":
				mIsAllChannelSearch = haxe.lang.Runtime.toBool(value);
				return value;
			case "mPreviousSearchString":
				mPreviousSearchString = haxe.lang.Runtime.toString(value);
				return value;
			case "mChannelSearchItemsMap":
				mChannelSearchItemsMap = (ObjectMap) value;
				return value;
			case "mChannelSelector":
				mChannelSelector = (ChannelSelector) value;
				return value;
			case "mCurrentSearchString":
				mCurrentSearchString = haxe.lang.Runtime.toString(value);
				return value;
			case "mListener":
				mListener = (ChannelSearchListener) value;
				return value;
			case "mChannels":
				mChannels = (Array) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	/**
	 * Filters the channels for the given search term; if the channel model is not ready yet,
	 * the term is kept and the filter is applied once the model is ready.
	 * @param	search
	 */
	@Override
	public void setFilter(String search) {
		// Every exit path must release this lock, including the early return while the model is
		// not ready.
		this.mMutex.acquire();
		try {
		
		// Removing first keeps at most one registration, so repeated calls while waiting don't
		// stack listeners.
		this.mChannelModel.removeListener(this);
		// Only the latest raw term is kept. onChannelModelReadyForSearch replays it through
		// setFilter, which upper-cases it then.
		if (!this.mChannelModel.isReadyForSearch()) {
			this.mCurrentSearchString = search;
			this.mChannelModel.addListener(this);
			this.mChannelModel.refreshForSearch();
			this.mMutex.release();
			return;
		}
		
		// Upper-casing makes matching case-insensitive, since call sign, name and affiliate are
		// upper-cased before comparing.
		if (search != null) {
			search = search.toUpperCase();
		}
		
		// An empty or null term clears results. A term that doesn't extend the previous one
		// re-filters the whole channel array: "B" after "A" starts over, while "AB" after "A"
		// narrows.
		if (search == null || search.length() == 0) {
			this.mChannels = null;
			this.mIsAllChannelSearch = false;
			this.mPreviousSearchString = "";
		} else if (this.mChannels == null || this.mPreviousSearchString == null || this.mPreviousSearchString.length() <= 0 || !search.startsWith(this.mPreviousSearchString)) {
			// Start search with new criteria
			this.filterChannelsForSearchTerm(search, this.mChannelModel.getChannelArray());
            // Falls back to every channel only when the regular channel array yields nothing.
            if (this.mChannels.length == 0) {
                // Try all channels if nothing found
                this.mIsAllChannelSearch = false;
                this.tryAllChannelSearch(search);
            } else {
				// Clears any earlier all-channel flag once the regular array has matches.
				this.mIsAllChannelSearch = false;
			}
		} else if (this.mChannels.length > 0) {
            // Narrow search in current list
            Array<Channel2> currentVector = this.mChannels;
            // Narrowing is enough because every check is a prefix or substring match: a channel
            // matching "ABC" also matches "AB". Narrowing an all-channel result keeps the flag
            // set.
            this.filterChannelsForSearchTerm(search, currentVector);
            // If no results, try all channels
            if (this.mChannels.length == 0) {
                // The flag only turns on if the all-channel search finds something.
                this.mIsAllChannelSearch = false;
                this.tryAllChannelSearch(search);
            }
        }

		// Cached items belong to the old result list; getChannelSearchItem rebuilds them lazily.
		this.mChannelSearchItemsMap = new ObjectMap<>();
		// Stored upper-cased, so the next startsWith comparison uses the same case; a null term
		// leaves it null, forcing a full re-filter next time.
		this.mPreviousSearchString = search;
		
		} catch (Throwable e) {
			this.mMutex.release();
			throw e;
		}
		
		// Released before notifying, so listener callbacks run outside the lock.
		this.mMutex.release();
		
		if (this.mListener != null) {
			this.mListener.onFilteredChannelsChanged();
			// The second callback fires only when the results came from the all-channel fallback.
			if (this.mIsAllChannelSearch) {
				this.mListener.onAllChannelsChanged();
			}
		}
	}
	
	/**
	 * Searches all channels for the seek term and flags an all-channel search when something matches
	 * @param	seekTerm
	 */
	public void tryAllChannelSearch(String seekTerm) {
        // Replaces mChannels even with an empty result; the flag is only ever set here, and
        // callers clear it.
        Array<Channel2> allChannels = this.mChannelModel.getAllChannelArray();
		this.filterChannelsForSearchTerm(seekTerm, allChannels);
		if (this.mChannels.length != 0) {
			this.mIsAllChannelSearch = true;
		}
	}
	
	/**
	 * Filters the given vector of channels for the value in seekTerm, setting mChannels to the resulting vector.
	 * @param	seekTerm
	 * @param	channels
	 */
	public void filterChannelsForSearchTerm(String seekTerm, Array<Channel2> channels) {
		// Builds a new array instead of filtering in place, so mChannels itself can be passed in
		// when narrowing; input order is kept.
		Array<Channel2> newChannelArray = new Array<>();
		
		int index = 0;
		while (index < channels.length) {
			Channel2 channel = channels.__get(index);
			index++;
			if (this.shouldIncludeChannel(channel, seekTerm)) {
				newChannelArray.push(channel);
			}
		}
		
		this.mChannels = newChannelArray;
	}
	
	/**
	 * Matches the seek term against the channel number prefix, call sign, name or affiliate
	 * @param	channel
	 * @param	seekTerm
	 * @return
	 */
	public boolean shouldIncludeChannel(Channel2 channel, String seekTerm) {
		// Expects a non-null, upper-cased seekTerm and a non-null channel number string.
		String channelNumberString;
		channelNumberString = channel.getChannelNumberString();
		
		// The channel number matches only as a prefix: "5" matches "51" but not "15". The other
		// fields match anywhere in the text.
		if (seekTerm.length() <= channelNumberString.length() && channelNumberString.startsWith(seekTerm)) {
			return true;
		}
		
		if (channel.getChannelCallSign() != null && StringExt.indexOf(channel.getChannelCallSign().toUpperCase(), seekTerm, null) >= 0) {
			return true;
		}
		
		if (channel.getChannelName() != null && StringExt.indexOf(channel.getChannelName().toUpperCase(), seekTerm, null) >= 0)
		{
			return true;
		}
		
		if (channel.getChannelAffiliate() != null && StringExt.indexOf(channel.getChannelAffiliate().toUpperCase(), seekTerm, null) >= 0) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public int getCount() {
		return this.mChannels != null ? this.mChannels.length : 0;
	}
	
	/**
	 * Fetch the item with the given index
	 */
	@Override
	public ChannelSearchItem getChannelSearchItem(int index) {
		if (this.mChannels != null) {
			// The index is not range-checked here. Items are cached per channel until the next
			// setFilter.
			ChannelSearchItem item = (ChannelSearchItem) this.mChannelSearchItemsMap.get(this.mChannels.__get(index));
			
			if (item == null) {
				// Listener and selector are captured at creation, so a later setListener does not
				// reach items already cached.
				item = new ChannelSearchItemImpl(this.mChannels.__get(index), this.mListener, this.mChannelSelector);
				this.mChannelSearchItemsMap.set(this.mChannels.__get(index), item);
			}
			
			return item;
		}
		
		return null;
	}
	
	/**
	 * Sets the current listener
	 * @param	l
	 */
	@Override
	public void setListener(ChannelSearchListener l) {
		this.mListener = l;
	}
	
	/**
	 * Lifecycle method
	 */
	public void destroy() {
		// The listener is removed before the model reference is dropped, so no ready callback
		// arrives afterwards.
		this.mChannelSelector = null;
		this.mChannelModel.removeListener(this);
		this.mChannelModel = null;
		
		if (this.mChannels != null) {
			// Empties the array in place, so anyone holding the same Array sees it empty; getCount
			// then returns 0.
			this.mChannels.splice(0, this.mChannels.length);
		}
		
		this.mChannelSearchItemsMap = new ObjectMap<>();
		this.mListener = null;
	}
	
	/**
	 * Not used in this implementation
	 */
	@Override
	public void onFilteredChannelsChanged() {
		
	}
	
	/**
	 * Not used in this implementation
	 */
	@Override
	public void onAllChannelsChanged()  {
		
	}
	
	/**
	 * When the model is ready make a call to filter our channels.
	 */
	@Override
	public void onChannelModelReadyForSearch() {
		// setFilter removes this listener again before checking readiness, so a replay registers
		// at most once.
		this.setFilter(this.mCurrentSearchString);
	}
	
	/**
	 * Not used in this implementation
	 * @param   error
	 */
	@Override
	public void onChannelSearchFailed(TrioError error) {

	}
}
