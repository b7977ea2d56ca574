/*
 * Turns recording-conflict data (ConflictStats and SeasonPassConflicts) into flat lists of display
 * items for the UI. Each list method picks groups of ConflictOffer objects, gives each group a
 * ConflictListType and a ConflictItemOptions, and hands them to appendSection. appendSection sorts
 * a copy of the group chronologically, builds one ConflictListItem per offer through populateItem
 * and appends it to a shared output array. populateItem fills titles, times, clipping and channel
 * data, and may look up a winning offer via getBestClippingCandidate. Sections appear in the order
 * their appendSection calls are made, an empty group adds nothing, and the class also answers
 * Haxe-style reflective field access by name.
 */
package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.record.ConflictOfferLabel;
import com.torvatro.uimodels.model.scheduling.ConflictClippedType;
import com.torvatro.uimodels.model.scheduling.ConflictIconType;
import com.torvatro.uimodels.model.scheduling.ConflictListType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import java.util.GregorianCalendar;

public class ConflictItemListBuilder extends HxObject implements ConflictListProvider
{
	/**
	 * Reflection path used by __hx_createEmpty: the object is built without running the
	 * initializer, so mItemCreator stays null until it is set through __hx_setField.
	 */
	public ConflictItemListBuilder(EmptyObject empty)
	{
	}
	
	
	/**
	 * Normal construction; delegates to the static initializer below so that reflective creation
	 * and direct construction set fields the same way.
	 */
	public ConflictItemListBuilder(ConflictItemCreator itemCreator)
	{
		unnamed.ConflictItemListBuilder.__hx_ctor_com_torvatro_uimodels_model_scheduling_ConflictItemListBuilder(this, itemCreator);
	}
	
	
	/**
	 * Stores the creator on the given builder and sets up no other state; a null itemCreator is
	 * stored as is.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_ConflictItemListBuilder(unnamed.ConflictItemListBuilder builder, ConflictItemCreator itemCreator)
	{
		builder.mItemCreator = itemCreator;
	}
	
	
	/**
	 * Exposes getBestClippingCandidate under a test-only name, forwarding the argument and the
	 * result unchanged.
	 */
	public static ConflictOffer TESTONLY_testGetBestClippingCandidate(ConflictOffer conflict)
	{
		return unnamed.ConflictItemListBuilder.getBestClippingCandidate(conflict);
	}
	
	
	/**
	 * Reflective factory that skips the initializer; see the EmptyObject constructor.
	 */
	public static java.lang.Object __hx_createEmpty()
	{
		return new unnamed.ConflictItemListBuilder(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reflective factory: the first array element is cast to ConflictItemCreator and passed to the
	 * normal constructor, so a value of another type fails here with ClassCastException.
	 */
	public static java.lang.Object __hx_create(Array arr)
	{
		return new unnamed.ConflictItemListBuilder(((ConflictItemCreator) (arr.__get(0)) ));
	}
	
	
	/**
	 * Set by the initializer, and readable or writable by name through __hx_getField and
	 * __hx_setField.
	 */
	public ConflictItemCreator mItemCreator;
	
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Method names return a Closure bound to this builder, which gives a dynamic caller
		// something it can invoke later; any name not listed, including TAG and the static
		// methods, is looked up by the parent.
		switch (field)
		{
			case "mItemCreator":
				return this.mItemCreator;
			case "explicitConflictsInverseList":
				return new Closure(this, "explicitConflictsInverseList");
			case "seasonPassConflictsGetAsShown":
				return new Closure(this, "seasonPassConflictsGetAsShown");
			case "seasonPassConflictsDontGet":
				return new Closure(this, "seasonPassConflictsDontGet");
			case "formatChannelNumber":
				return new Closure(this, "formatChannelNumber");
			case "explicitConflictsNormalList":
				return new Closure(this, "explicitConflictsNormalList");
			case "keepUntilConflictsNormalList":
				return new Closure(this, "keepUntilConflictsNormalList");
			case "populateItem":
				return new Closure(this, "populateItem");
			case "isQuotableSubTitle":
				return new Closure(this, "isQuotableSubTitle");
			case "seasonPassConflictsGetAll":
				return new Closure(this, "seasonPassConflictsGetAll");
			case "formatChannelCallSign":
				return new Closure(this, "formatChannelCallSign");
			case "appendSection":
				return new Closure(this, "appendSection");
			case "getTitle":
				return new Closure(this, "getTitle");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Only the instance field is reported; the methods are reachable through __hx_getField but are
	 * not listed here.
	 */
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("mItemCreator");
		super.__hx_getFields(baseArr);
	}
	
	
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		// Arguments are taken by position from dynargs and cast to the declared parameter types;
		// the two void methods, populateItem and appendSection, answer null.
		switch (field)
		{
			case "explicitConflictsInverseList":
				return this.explicitConflictsInverseList((ConflictStats) dynargs.__get(0));
			case "seasonPassConflictsGetAsShown":
				return this.seasonPassConflictsGetAsShown((SeasonPassConflicts) dynargs.__get(0));
			case "seasonPassConflictsDontGet":
				return this.seasonPassConflictsDontGet();
			case "formatChannelNumber":
				return this.formatChannelNumber((ConflictOffer) dynargs.__get(0));
			case "explicitConflictsNormalList":
				return this.explicitConflictsNormalList((ConflictStats) dynargs.__get(0));
			case "keepUntilConflictsNormalList":
				return this.keepUntilConflictsNormalList((ConflictStats) dynargs.__get(0));
			case "populateItem":
				this.populateItem((ConflictListItem) dynargs.__get(0), (ConflictItemOptions) dynargs.__get(1), (ConflictOffer) dynargs.__get(2));
				return null;
			case "isQuotableSubTitle":
				return this.isQuotableSubTitle((ConflictOffer) dynargs.__get(0), dynargs.__get(1));
			case "seasonPassConflictsGetAll":
				return this.seasonPassConflictsGetAll((SeasonPassConflicts) dynargs.__get(0));
			case "formatChannelCallSign":
				return this.formatChannelCallSign((ConflictOffer) dynargs.__get(0));
			case "appendSection":
				this.appendSection((ConflictListType) dynargs.__get(0), (Array<ConflictOffer>) dynargs.__get(1), (ConflictItemOptions) dynargs.__get(2), (Array<ConflictItem>) dynargs.__get(3));
				return null;
			case "getTitle":
				return this.getTitle((ConflictOffer) dynargs.__get(0), dynargs.__get(1), dynargs.__get(2));
			default:
				return super.__hx_invokeField(field, dynargs);
		}
	}
	
	
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// A name must pass both the hash test and the equals test to be stored here; every other
		// name goes to the parent, which decides whether to set or reject it.
		if (field.hashCode() != -947346708 || !field.equals("mItemCreator"))
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		
		// For a value of another type the cast throws ClassCastException before the field changes.
		this.mItemCreator = ((ConflictItemCreator) (value) );
		return value;
	}
	
	
	/**
	 * Appends one section to items: nothing at all when offers is empty, otherwise one
	 * ConflictListItem per offer, with the section's type set as header only on the first. Callers
	 * build several sections in one array by calling this in display order.
	 */
	public void appendSection(ConflictListType type, Array<ConflictOffer> offers, ConflictItemOptions options, Array<ConflictItem> items)
	{
		// The three checks report a null argument through Asserts.INTERNAL_log at level 2; they do
		// not return early.
		if (offers == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.scheduling.ConflictItemListBuilder", "ConflictItemListBuilder.hx", "appendSection"}, new java.lang.String[]{"lineNumber"}, new double[]{292.0}));
		}
		
		if (options == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.scheduling.ConflictItemListBuilder", "ConflictItemListBuilder.hx", "appendSection"}, new java.lang.String[]{"lineNumber"}, new double[]{293.0}));
		}
		
		if (items == null)
		{
			Asserts.INTERNAL_log(2, new DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.uimodels.model.scheduling.ConflictItemListBuilder", "ConflictItemListBuilder.hx", "appendSection"}, new java.lang.String[]{"lineNumber"}, new double[]{294.0}));
		}
		
		// An empty group produces no header and no items, so a list built only from empty groups
		// ends up empty.
		if (offers.length > 0)
		{
			{
				// Each section's type and every built item are logged under TAG at LogLevel.ERROR.
				haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.ERROR, unnamed.ConflictItemListBuilder.TAG, "Adding data for :: " + Std.string(type)}));
				// Sorting a copy leaves the caller's array in its original order, which matters
				// when that array comes straight from the stats object.
				Array<ConflictOffer> sortedOffers = offers.copy();
				// ConflictOffer.compareChronological is passed as a static Closure; the order of
				// items within the section follows it, not the input order.
				sortedOffers.sort(new Closure(ConflictOffer.class, "compareChronological"));
				boolean isFirst = true;
				{
					int i = 0;
					while (i < sortedOffers.length)
					{
						ConflictOffer offer = sortedOffers.__get(i);
						i++;
						ConflictListItem item = new ConflictListItem(options);
						this.populateItem(item, options, offer);
						// Example: three offers sorted as A, B, C give items A (header set to
						// type), B and C; the flag is cleared after A, so B and C carry no header.
						if (isFirst)
						{
							item.setHeaderType(type);
							isFirst = false;
						}
						
						items.push(item);
						haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.ERROR, unnamed.ConflictItemListBuilder.TAG, item.toString()}));
					}
					
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Builds the inverse view from two groups, the will-record offers and the will-not-record
	 * offers; the two sections differ only in icon and header type.
	 */
	@Override
	public Array<ConflictItem> explicitConflictsInverseList(ConflictStats stats)
	{
		Array<ConflictItem> items = new Array<ConflictItem>();
		{
			ConflictItemOptions options = new ConflictItemOptions(ConflictIconType.ICON_WILL_RECORD, false, true, false, false);
			this.appendSection(ConflictListType.WILL_RECORD, stats.get_inverseWillRecord(), options, items);
		}
		
		{
			ConflictItemOptions options1 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, false, true, false, false);
			this.appendSection(ConflictListType.WILL_NOT_RECORD, stats.get_inverseWillNotRecord(), options1, items);
		}
		
		return items;
	}
	
	
	/**
	 * Builds five sections in a fixed order from get_willRecord, get_willNotRecordTuner,
	 * get_willNotRecordDisk, get_willBeClipped and get_willStopRecording. Only the clipped section
	 * has its last flag true; the clipped and stop-recording sections use ICON_NONE.
	 */
	@Override
	public Array<ConflictItem> explicitConflictsNormalList(ConflictStats stats)
	{
		Array<ConflictItem> items = new Array<ConflictItem>();
		{
			ConflictItemOptions options = new ConflictItemOptions(ConflictIconType.ICON_WILL_RECORD, false, true, false, false);
			this.appendSection(ConflictListType.WILL_RECORD, stats.get_willRecord(), options, items);
		}
		
		{
			ConflictItemOptions options1 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, false, true, false, false);
			this.appendSection(ConflictListType.WILL_NOT_RECORD, stats.get_willNotRecordTuner(), options1, items);
		}
		
		{
			ConflictItemOptions options2 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, false, true, false, false);
			this.appendSection(ConflictListType.WILL_NOT_RECORD_DISK, stats.get_willNotRecordDisk(), options2, items);
		}
		
		{
			ConflictItemOptions options3 = new ConflictItemOptions(ConflictIconType.ICON_NONE, false, true, false, true);
			this.appendSection(ConflictListType.WILL_BE_CLIPPED, stats.get_willBeClipped(), options3, items);
		}
		
		{
			ConflictItemOptions options4 = new ConflictItemOptions(ConflictIconType.ICON_NONE, false, true, false, false);
			this.appendSection(ConflictListType.WILL_STOP_RECORDING, stats.get_willStopRecording(), options4, items);
		}
		
		return items;
	}
	
	
	/**
	 * Returns the call sign of the offer's channel, or an empty string. The channel is the Channel
	 * stored at key 133 of the offer's fields, and the call sign is the value at key 171 of that
	 * channel, converted with Runtime.toString.
	 */
	public java.lang.String formatChannelCallSign(ConflictOffer conflict)
	{
		java.lang.Object o = conflict.get_offer().mFields.get(133);
		// A missing key yields null here, so an offer with no channel goes straight to the empty
		// result.
		Channel channel = (o == null) ? null : (Channel) o;
		boolean hasChannel = (null != channel);
		boolean hasCallSign = false;
		if (hasChannel)
		{
			java.lang.Object o1 = conflict.get_offer().mFields.get(133);
			// The channel's string form is compared with the literal "null"; the key 171 lookup
			// runs only when they differ.
			hasCallSign = !haxe.lang.Runtime.valEq(Std.string((o1 != null) ? (Channel) o1 : null), "null");
		}
		
		java.lang.String callSign = "";
		if (hasChannel && hasCallSign)
		{
			TrioObject offer = conflict.get_offer();
			// Reports the read of key 133 to the descriptor's audit hook, passing whether the key
			// was marked in mHasCalled and whether it exists in mFields.
			offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
			java.lang.Object o2 = ((Channel) offer.mFields.get(133)).mFields.get(171);
			// Example: a channel is present but key 171 is absent, so o2 is null and callSign
			// stays "".
			if (o2 != null)
			{
				callSign = haxe.lang.Runtime.toString(o2);
			}
			
		}
		
		return callSign;
	}
	
	
	/**
	 * Returns the string form of the ChannelNumber at key 203 of the offer's channel (key 133), or
	 * "" when any step of that chain is missing. Unlike formatChannelCallSign, it marks keys 133
	 * and 203 in mHasCalled before reading them.
	 */
	public java.lang.String formatChannelNumber(ConflictOffer conflict)
	{
		TrioObject offer = conflict.get_offer();
		// Marks key 133 as read before the first lookup, so the later audit calls see it as
		// called.
		offer.mHasCalled.set(133, Boolean.TRUE);
		boolean hasChannel = (null != offer.mFields.get(133));
		boolean hasChannelNumberField = false;
		boolean hasChannelNumber = false;
		boolean hasValidChannelNumber = false;
		// The flags are filled in a nested chain; each test runs only when the previous one
		// passed, so a missing channel leaves all later flags false.
		if (hasChannel)
		{
			TrioObject offer1 = conflict.get_offer();
			offer1.mDescriptor.auditGetValue(133, offer1.mHasCalled.exists(133), offer1.mFields.exists(133));
			Channel channel1 = (Channel) offer1.mFields.get(133);
			channel1.mHasCalled.set(203, Boolean.TRUE);
			hasChannelNumberField = (null != channel1.mFields.get(203));
			if (hasChannelNumberField)
			{
				TrioObject offer2 = conflict.get_offer();
				offer2.mDescriptor.auditGetValue(133, offer2.mHasCalled.exists(133), offer2.mFields.exists(133));
				Channel channel2 = (Channel) offer2.mFields.get(133);
				channel2.mDescriptor.auditGetValue(203, channel2.mHasCalled.exists(203), channel2.mFields.exists(203));
				hasChannelNumber = (null != (ChannelNumber) channel2.mFields.get(203));
				if (hasChannelNumber)
				{
					TrioObject offer3 = conflict.get_offer();
					offer3.mDescriptor.auditGetValue(133, offer3.mHasCalled.exists(133), offer3.mFields.exists(133));
					Channel channel3 = (Channel) offer3.mFields.get(133);
					channel3.mDescriptor.auditGetValue(203, channel3.mHasCalled.exists(203), channel3.mFields.exists(203));
					// Example: a ChannelNumber whose string form is "12" gives true and the method
					// returns "12"; one whose string form is "null" gives false and the method
					// returns "".
					hasValidChannelNumber = !haxe.lang.Runtime.valEq(Std.string((ChannelNumber) channel3.mFields.get(203)), "null");
				}
				
			}
			
		}
		
		// All four flags must hold; hasChannelNumberField and hasChannelNumber test the same key,
		// once before the ChannelNumber cast and once after.
		if (hasChannel && hasChannelNumberField && hasChannelNumber && hasValidChannelNumber)
		{
			TrioObject offer4 = conflict.get_offer();
			offer4.mDescriptor.auditGetValue(133, offer4.mHasCalled.exists(133), offer4.mFields.exists(133));
			Channel channel4 = (Channel) offer4.mFields.get(133);
			channel4.mDescriptor.auditGetValue(203, channel4.mHasCalled.exists(203), channel4.mFields.exists(203));
			return Std.string((ChannelNumber) channel4.mFields.get(203));
		}
		else
		{
			return "";
		}
		
	}
	
	
	/**
	 * True only when hasEpisodeTitle is non-null and truthy, the conflict is a subscription
	 * member, and key 160 of the offer holds a value. Example: hasEpisodeTitle true and member
	 * true, but key 160 missing, gives false.
	 */
	public boolean isQuotableSubTitle(ConflictOffer conflict, java.lang.Object hasEpisodeTitle)
	{
		boolean retVal = false;
		// A null argument is treated as false.
		boolean validParam = !haxe.lang.Runtime.eq(hasEpisodeTitle, null) && haxe.lang.Runtime.toBool(hasEpisodeTitle);
		// The && short-circuits, so get_isSubscriptionMember is called only when the parameter is
		// true.
		boolean isMember = validParam && conflict.get_isSubscriptionMember();
		boolean hasSubTitle = false;
		if (isMember)
		{
			TrioObject offer = conflict.get_offer();
			// Key 160 is marked as read only on the member path; for non-members it is never
			// touched.
			offer.mHasCalled.set(160, Boolean.TRUE);
			hasSubTitle = (null != offer.mFields.get(160));
		}
		
		retVal = validParam && isMember && hasSubTitle;
		return retVal;
	}
	
	
	/**
	 * Picks the display title for a conflict. When isQuotableSubTitle holds, it returns the string
	 * at key 160, wrapped by TextFormatter.addQuotes if quote is true; otherwise it returns the
	 * value at key 161 as a string, or null when that key is absent.
	 */
	public java.lang.String getTitle(ConflictOffer conflict, java.lang.Object hasEpisodeTitle, java.lang.Object quote)
	{
		// Defaults: a null hasEpisodeTitle means false and a null quote means true, so passing
		// null for both never uses key 160.
		boolean useEpisodeTitle = (haxe.lang.Runtime.eq(hasEpisodeTitle, null) ? (false) : (haxe.lang.Runtime.toBool(hasEpisodeTitle)));
		boolean shouldQuote = (haxe.lang.Runtime.eq(quote, null) ? (true) : (haxe.lang.Runtime.toBool(quote)));
		java.lang.String title = null;
		// The boolean is boxed to match isQuotableSubTitle's Object parameter; after the
		// conversion above it is never null.
		if (this.isQuotableSubTitle(conflict, ((java.lang.Object) (useEpisodeTitle) )))
		{
			TrioObject offer = conflict.get_offer();
			// Audits the key 160 read, which isQuotableSubTitle has just marked in mHasCalled.
			offer.mDescriptor.auditGetValue(160, offer.mHasCalled.exists(160), offer.mFields.exists(160));
			if (shouldQuote)
			{
				title = TextFormatter.addQuotes(haxe.lang.Runtime.toString(offer.mFields.get(160)));
			}
			else
			{
				title = haxe.lang.Runtime.toString(offer.mFields.get(160));
			}
			
		}
		else
		{
			// Key 161 is read without marking mHasCalled or auditing, and if it is absent the
			// title is null, not an empty string.
			java.lang.Object o = conflict.get_offer().mFields.get(161);
			title = o == null ? ((java.lang.String) (null) ) : haxe.lang.Runtime.toString(o);
		}
		
		return title;
	}
	
	
	/**
	 * Builds up to three sections: one WILL_NOT_RECORD section that merges the tuner and disk
	 * groups, then the clipped section, then the stop-recording section. If all three come out
	 * empty, it warns and passes the subscription conflicts to ConflictLogger.
	 */
	@Override
	public Array<ConflictItem> keepUntilConflictsNormalList(ConflictStats stats)
	{
		Array<ConflictItem> items = new Array<ConflictItem>();
		{
			ConflictItemOptions options = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, false, false, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs = new Array<ConflictOffer>();
			int index = 0;
			// The two arrays are concatenated tuner group first, and appendSection then sorts the
			// combined list, so the final order is chronological across both. Example: two tuner
			// offers and one disk offer become one section of three items under a single header.
			Array<ConflictOffer> sec1ConflictOfferObjs = stats.get_willNotRecordTuner();
			int sec1Length = sec1ConflictOfferObjs.length;
			Array<ConflictOffer> sec2ConflictOfferObjs = stats.get_willNotRecordDisk();
			int sec2Length = sec2ConflictOfferObjs.length;
			for (index = 0; index < sec1Length; index++)
			{
				arrayConflictOfferObjs.push(sec1ConflictOfferObjs.__get(index));
			}
			
			for (index = 0; index < sec2Length; index++)
			{
				arrayConflictOfferObjs.push(sec2ConflictOfferObjs.__get(index));
			}
			
			this.appendSection(ConflictListType.WILL_NOT_RECORD, arrayConflictOfferObjs, options, items);
		}
		
		{
			// This clipped section is the only one here that has no icon and its second, third and
			// fourth flags all true.
			ConflictItemOptions options1 = new ConflictItemOptions(ConflictIconType.ICON_NONE, false, true, true, true);
			this.appendSection(ConflictListType.WILL_BE_CLIPPED, stats.get_willBeClipped(), options1, items);
		}
		
		{
			ConflictItemOptions options2 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, false, false, false, false);
			this.appendSection(ConflictListType.WILL_STOP_RECORDING, stats.get_willStopRecording(), options2, items);
		}
		
		// Checked after all sections are built, so the warning means every group was empty, not
		// just one.
		if (items.length == 0)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.WARNING, unnamed.ConflictItemListBuilder.TAG, "keepUntilConflictsNormalList: No conflicts to display!"}));
			unnamed.ConflictLogger.logSubscriptionConflicts(stats.get_subscriptionConflicts());
		}
		
		return items;
	}
	
	
	/**
	 * Fills one list item from a conflict. Title and start time are always set; clipping flags,
	 * clipped type, end time and winning-offer details depend on options.isClipping() and
	 * options.hasExplanation(), and the channel text depends on options.hasChannel().
	 */
	public void populateItem(ConflictListItem item, ConflictItemOptions options, ConflictOffer conflict)
	{
		// The item's own title is never quoted, while the winning-offer titles below are.
		item.setTitle(this.getTitle(conflict, options.hasEpisodeTitle(), Boolean.FALSE));
		// The scheduled start must be non-null here; its local calendar is built lazily and stored
		// on the Date, so later reads reuse it.
		Date startTime = conflict.get_scheduledStartTime();
		// Build the local calendar from the UTC one on first use
		if (startTime.calendar == null)
		{
			(startTime.calendar = new GregorianCalendar()).setTimeInMillis(startTime.utcCalendar.getTimeInMillis());
		}
		
		// Times are passed as milliseconds since the epoch, converted to double.
		item.setStartTime(haxe.lang.Runtime.toDouble(startTime.calendar.getTimeInMillis()));
		// Both clipping flags are forced false when the options do not request clipping, whatever
		// the conflict reports.
		item.mStartClipping = (options.isClipping() && conflict.get_startClipped());
		item.mEndClipping = (options.isClipping() && conflict.get_endClipped());
		item.setVideoResolution(conflict.get_videoResolution());
		item.setAdult(conflict.get_isAdult());
		item.setPpv(conflict.get_isPpv());
		if (options.hasChannel())
		{
			item.setChannelNumber(this.formatChannelNumber(conflict));
			item.setCallSign(this.formatChannelCallSign(conflict));
		}
		
		if (options.isClipping())
		{
			// Example: start clipped and end not clipped gives START; when neither is clipped,
			// setClippedType is not called.
			if (conflict.get_startClipped() && conflict.get_endClipped())
			{
				item.setClippedType(ConflictClippedType.START_AND_END);
			}
			else
			{
				if (conflict.get_startClipped())
				{
					item.setClippedType(ConflictClippedType.START);
				}
				else
				{
					if (conflict.get_endClipped())
					{
						item.setClippedType(ConflictClippedType.END);
					}
					
				}
				
			}
			
			// The end time is set only on the clipping path; for non-clipping items setEndTime is
			// never called.
			Date endTime = conflict.get_scheduledEndTime();
			if (endTime.calendar == null)
			{
				(endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
			}
			
			item.setEndTime(haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis()));
			if (options.hasExplanation())
			{
				// On the clipping path the winning offer comes from getBestClippingCandidate,
				// which may return null; in that case no winning-offer fields are set.
				ConflictOffer winningOffer = unnamed.ConflictItemListBuilder.getBestClippingCandidate(conflict);
				if (null != winningOffer)
				{
					item.setWinningOfferTitle(this.getTitle(winningOffer, options.hasEpisodeTitle(), Boolean.TRUE));
					Date winningStart = winningOffer.get_scheduledStartTime();
					if (winningStart.calendar == null)
					{
						(winningStart.calendar = new GregorianCalendar()).setTimeInMillis(winningStart.utcCalendar.getTimeInMillis());
					}
					
					item.setWinningOfferStartTime(haxe.lang.Runtime.toDouble(winningStart.calendar.getTimeInMillis()));
					Date winningEnd = winningOffer.get_scheduledEndTime();
					if (winningEnd.calendar == null)
					{
						(winningEnd.calendar = new GregorianCalendar()).setTimeInMillis(winningEnd.utcCalendar.getTimeInMillis());
					}
					
					item.setWinningOfferEndTime(haxe.lang.Runtime.toDouble(winningEnd.calendar.getTimeInMillis()));
				}
				
			}
			
		}
		else
		{
			// Without clipping, the first winning offer is used directly, and only its title and
			// start time are filled, not its end time.
			if (options.hasExplanation())
			{
				// Expects a winning offer at index 0.
				ConflictOffer winningOffer = ((ConflictOffer) (conflict.get_winningOffers().__get(0)) );
				item.setWinningOfferTitle(this.getTitle(winningOffer, options.hasEpisodeTitle(), Boolean.TRUE));
				Date winningStart = winningOffer.get_scheduledStartTime();
				if (winningStart.calendar == null)
				{
					(winningStart.calendar = new GregorianCalendar()).setTimeInMillis(winningStart.utcCalendar.getTimeInMillis());
				}
				
				item.setWinningOfferStartTime(haxe.lang.Runtime.toDouble(winningStart.calendar.getTimeInMillis()));
			}
			
		}
		
	}
	
	
	/**
	 * Builds four sections, each merging the Other array before the Member array: not recording
	 * (non-disk), not recording (disk), clipped, and stop recording. Every section has its second
	 * flag true; only the clipped section uses ICON_NONE with all flags true.
	 */
	@Override
	public Array<ConflictItem> seasonPassConflictsGetAll(SeasonPassConflicts seasonPassConflicts)
	{
		Array<ConflictItem> out = new Array<ConflictItem>();
		{
			ConflictItemOptions options = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, true, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs = new Array<ConflictOffer>();
			int index = 0;
			// Because the merged list is sorted in appendSection, the Other/Member split does not
			// show in the item order, only in which section an offer lands.
			Array<ConflictOffer> sec1ConflictOfferObjs = seasonPassConflicts.get_willNotRecordNonDiskOther();
			int sec1Length = sec1ConflictOfferObjs.length;
			Array<ConflictOffer> sec2ConflictOfferObjs = seasonPassConflicts.get_willNotRecordNonDiskMember();
			int sec2Length = sec2ConflictOfferObjs.length;
			for (index = 0; index < sec1Length; index++)
			{
				arrayConflictOfferObjs.push(sec1ConflictOfferObjs.__get(index));
			}
			
			for (index = 0; index < sec2Length; index++)
			{
				arrayConflictOfferObjs.push(sec2ConflictOfferObjs.__get(index));
			}
			
			this.appendSection(ConflictListType.WILL_NOT_RECORD, arrayConflictOfferObjs, options, out);
		}
		
		{
			ConflictItemOptions options1 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, true, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs1 = new Array<ConflictOffer>();
			int index1 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs1 = seasonPassConflicts.get_willNotRecordDiskOther();
			int sec1Length1 = sec1ConflictOfferObjs1.length;
			Array<ConflictOffer> sec2ConflictOfferObjs1 = seasonPassConflicts.get_willNotRecordDiskMember();
			int sec2Length1 = sec2ConflictOfferObjs1.length;
			for (index1 = 0; index1 < sec1Length1; index1++)
			{
				arrayConflictOfferObjs1.push(sec1ConflictOfferObjs1.__get(index1));
			}
			
			for (index1 = 0; index1 < sec2Length1; index1++)
			{
				arrayConflictOfferObjs1.push(sec2ConflictOfferObjs1.__get(index1));
			}
			
			this.appendSection(ConflictListType.WILL_NOT_RECORD_DISK, arrayConflictOfferObjs1, options1, out);
		}
		
		{
			ConflictItemOptions options2 = new ConflictItemOptions(ConflictIconType.ICON_NONE, true, true, true, true);
			Array<ConflictOffer> arrayConflictOfferObjs2 = new Array<ConflictOffer>();
			int index2 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs2 = seasonPassConflicts.get_willClipOther();
			int sec1Length2 = sec1ConflictOfferObjs2.length;
			Array<ConflictOffer> sec2ConflictOfferObjs2 = seasonPassConflicts.get_willClipMember();
			int sec2Length2 = sec2ConflictOfferObjs2.length;
			for (index2 = 0; index2 < sec1Length2; index2++)
			{
				arrayConflictOfferObjs2.push(sec1ConflictOfferObjs2.__get(index2));
			}
			
			for (index2 = 0; index2 < sec2Length2; index2++)
			{
				arrayConflictOfferObjs2.push(sec2ConflictOfferObjs2.__get(index2));
			}
			
			this.appendSection(ConflictListType.WILL_BE_CLIPPED, arrayConflictOfferObjs2, options2, out);
		}
		
		{
			ConflictItemOptions options3 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, true, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs3 = new Array<ConflictOffer>();
			int index3 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs3 = seasonPassConflicts.get_willStopRecordingOther();
			int sec1Length3 = sec1ConflictOfferObjs3.length;
			Array<ConflictOffer> sec2ConflictOfferObjs3 = seasonPassConflicts.get_willStopRecordingMember();
			int sec2Length3 = sec2ConflictOfferObjs3.length;
			for (index3 = 0; index3 < sec1Length3; index3++)
			{
				arrayConflictOfferObjs3.push(sec1ConflictOfferObjs3.__get(index3));
			}
			
			for (index3 = 0; index3 < sec2Length3; index3++)
			{
				arrayConflictOfferObjs3.push(sec2ConflictOfferObjs3.__get(index3));
			}
			
			this.appendSection(ConflictListType.WILL_STOP_RECORDING, arrayConflictOfferObjs3, options3, out);
		}
		
		return out;
	}
	
	
	/**
	 * Same four sections and merge order as seasonPassConflictsGetAll, but with different flags;
	 * here the not-recording, disk and stop-recording sections have their third flag false.
	 */
	@Override
	public Array<ConflictItem> seasonPassConflictsGetAsShown(SeasonPassConflicts seasonPassConflicts)
	{
		// Example: zero will-record members and one clipped member give a sum of 1, so there is no
		// warning; it warns and logs the subscription conflicts only when both counts are 0. The
		// list is built either way.
		boolean findsSomething = !((0 == (seasonPassConflicts.get_willRecordMember().length + seasonPassConflicts.get_willClipMember().length)));
		if (!findsSomething)
		{
			haxe.lang.Runtime.callField(Logger.get(), "log", new Array(new java.lang.Object[]{LogLevel.WARNING, unnamed.ConflictItemListBuilder.TAG, "Should usually have at least 1 offer that will record or will be clipped!"}));
			unnamed.ConflictLogger.logSubscriptionConflicts(seasonPassConflicts.get_subscriptionConflicts());
		}
		
		Array<ConflictItem> out = new Array<ConflictItem>();
		{
			// This not-recording section sets the fourth flag, which the seasonPassConflictsGetAll
			// version leaves false.
			ConflictItemOptions options = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, false, true, false);
			Array<ConflictOffer> arrayConflictOfferObjs = new Array<ConflictOffer>();
			int index = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs = seasonPassConflicts.get_willNotRecordNonDiskOther();
			int sec1Length = sec1ConflictOfferObjs.length;
			Array<ConflictOffer> sec2ConflictOfferObjs = seasonPassConflicts.get_willNotRecordNonDiskMember();
			int sec2Length = sec2ConflictOfferObjs.length;
			for (index = 0; index < sec1Length; index++)
			{
				arrayConflictOfferObjs.push(sec1ConflictOfferObjs.__get(index));
			}
			
			for (index = 0; index < sec2Length; index++)
			{
				arrayConflictOfferObjs.push(sec2ConflictOfferObjs.__get(index));
			}
			
			this.appendSection(ConflictListType.WILL_NOT_RECORD, arrayConflictOfferObjs, options, out);
		}
		
		{
			ConflictItemOptions options1 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, false, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs1 = new Array<ConflictOffer>();
			int index1 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs1 = seasonPassConflicts.get_willNotRecordDiskOther();
			int sec1Length1 = sec1ConflictOfferObjs1.length;
			Array<ConflictOffer> sec2ConflictOfferObjs1 = seasonPassConflicts.get_willNotRecordDiskMember();
			int sec2Length1 = sec2ConflictOfferObjs1.length;
			for (index1 = 0; index1 < sec1Length1; index1++)
			{
				arrayConflictOfferObjs1.push(sec1ConflictOfferObjs1.__get(index1));
			}
			
			for (index1 = 0; index1 < sec2Length1; index1++)
			{
				arrayConflictOfferObjs1.push(sec2ConflictOfferObjs1.__get(index1));
			}
			
			this.appendSection(ConflictListType.WILL_NOT_RECORD_DISK, arrayConflictOfferObjs1, options1, out);
		}
		
		{
			ConflictItemOptions options2 = new ConflictItemOptions(ConflictIconType.ICON_NONE, true, true, true, true);
			Array<ConflictOffer> arrayConflictOfferObjs2 = new Array<ConflictOffer>();
			int index2 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs2 = seasonPassConflicts.get_willClipOther();
			int sec1Length2 = sec1ConflictOfferObjs2.length;
			Array<ConflictOffer> sec2ConflictOfferObjs2 = seasonPassConflicts.get_willClipMember();
			int sec2Length2 = sec2ConflictOfferObjs2.length;
			for (index2 = 0; index2 < sec1Length2; index2++)
			{
				arrayConflictOfferObjs2.push(sec1ConflictOfferObjs2.__get(index2));
			}
			
			for (index2 = 0; index2 < sec2Length2; index2++)
			{
				arrayConflictOfferObjs2.push(sec2ConflictOfferObjs2.__get(index2));
			}
			
			this.appendSection(ConflictListType.WILL_BE_CLIPPED, arrayConflictOfferObjs2, options2, out);
		}
		
		{
			ConflictItemOptions options3 = new ConflictItemOptions(ConflictIconType.ICON_WONT_RECORD, true, false, false, false);
			Array<ConflictOffer> arrayConflictOfferObjs3 = new Array<ConflictOffer>();
			int index3 = 0;
			Array<ConflictOffer> sec1ConflictOfferObjs3 = seasonPassConflicts.get_willStopRecordingOther();
			int sec1Length3 = sec1ConflictOfferObjs3.length;
			Array<ConflictOffer> sec2ConflictOfferObjs3 = seasonPassConflicts.get_willStopRecordingMember();
			int sec2Length3 = sec2ConflictOfferObjs3.length;
			for (index3 = 0; index3 < sec1Length3; index3++)
			{
				arrayConflictOfferObjs3.push(sec1ConflictOfferObjs3.__get(index3));
			}
			
			for (index3 = 0; index3 < sec2Length3; index3++)
			{
				arrayConflictOfferObjs3.push(sec2ConflictOfferObjs3.__get(index3));
			}
			
			this.appendSection(ConflictListType.WILL_STOP_RECORDING, arrayConflictOfferObjs3, options3, out);
		}
		
		return out;
	}
	
	
	/**
	 * Returns a new empty array every time, so this provider method yields no items.
	 */
	@Override
	public Array<ConflictItem> seasonPassConflictsDontGet()
	{
		return new Array<ConflictItem>();
	}
	
	
	/**
	 * Picks the winning offer used to explain a clipped member. The first pass returns the first
	 * winning offer labelled WILL_RECORD_REQUESTED, in array order. Failing that, it measures how
	 * long each timed winning offer overlaps the member's scheduled span and returns the one with
	 * the least overlap.
	 */
	public static ConflictOffer getBestClippingCandidate(ConflictOffer seasonPassMemberConflict)
	{
		{
			Array<ConflictOffer> collection = seasonPassMemberConflict.get_winningOffers();
			int i = 0;
			while (i < collection.length)
			{
				ConflictOffer winningOffer = ((ConflictOffer) (collection.__get(i)) );
				i++;
				if (winningOffer.get_label() == ConflictOfferLabel.WILL_RECORD_REQUESTED)
				{
					return winningOffer;
				}
				
			}
			
		}
		
		// Stays null when the member lacks a start or end time, when there are no winning offers,
		// or when every candidate lacks a time.
		ConflictOffer best = null;
		if ((null != seasonPassMemberConflict.get_scheduledStartTime()) && (null != seasonPassMemberConflict.get_scheduledEndTime()))
		{
			// Starting at positive infinity lets the first timed candidate win the first
			// comparison.
			double bestOverlap = Double.POSITIVE_INFINITY;
			Array<ConflictOffer> collection1 = seasonPassMemberConflict.get_winningOffers();
			int i1 = 0;
			while (i1 < collection1.length)
			{
				ConflictOffer candidate = ((ConflictOffer) (collection1.__get(i1)) );
				i1++;
				// Candidates missing either time are skipped, not counted as zero overlap.
				if ((null == candidate.get_scheduledStartTime()) || (null == candidate.get_scheduledEndTime()))
				{
					continue;
				}
				
				Date memberStart = seasonPassMemberConflict.get_scheduledStartTime();
				if (memberStart.calendar == null)
				{
					(memberStart.calendar = new GregorianCalendar()).setTimeInMillis(memberStart.utcCalendar.getTimeInMillis());
				}
				
				double memberStartTime = haxe.lang.Runtime.toDouble(memberStart.calendar.getTimeInMillis());
				Date candidateStart = candidate.get_scheduledStartTime();
				if (candidateStart.calendar == null)
				{
					(candidateStart.calendar = new GregorianCalendar()).setTimeInMillis(candidateStart.utcCalendar.getTimeInMillis());
				}
				
				double overlapStart = Math.max(memberStartTime, haxe.lang.Runtime.toDouble(candidateStart.calendar.getTimeInMillis()));
				Date memberEnd = seasonPassMemberConflict.get_scheduledEndTime();
				if (memberEnd.calendar == null)
				{
					(memberEnd.calendar = new GregorianCalendar()).setTimeInMillis(memberEnd.utcCalendar.getTimeInMillis());
				}
				
				double memberEndTime = haxe.lang.Runtime.toDouble(memberEnd.calendar.getTimeInMillis());
				Date candidateEnd = candidate.get_scheduledEndTime();
				if (candidateEnd.calendar == null)
				{
					(candidateEnd.calendar = new GregorianCalendar()).setTimeInMillis(candidateEnd.utcCalendar.getTimeInMillis());
				}
				
				double overlapEnd = Math.min(memberEndTime, haxe.lang.Runtime.toDouble(candidateEnd.calendar.getTimeInMillis()));
				// Overlap is the length of the intersection in milliseconds, floored at 0.
				// Example: the member runs from 10:00 to 11:00; candidate A runs from 10:30 to
				// 11:30 and overlaps 30 minutes; candidate B runs from 11:00 to 12:00, so
				// overlapEnd equals overlapStart, giving 0, and B is chosen. On a tie the earlier
				// candidate stays, because the test below is strict.
				double overlap = (overlapEnd <= overlapStart) ? 0.0 : (overlapEnd - overlapStart);
				// Keep the candidate with the smallest overlap
				if ((null == best) || (overlap < bestOverlap))
				{
					best = candidate;
					bestOverlap = overlap;
				}
				
			}
			
		}
		
		return best;
	}
	
	
	/**
	 * Log tag used by every Logger call in this class; it is assigned in the static block below.
	 */
	public static java.lang.String TAG;
	static
	{
		unnamed.ConflictItemListBuilder.TAG = "ConflictItemListBuilder";
	}
}
