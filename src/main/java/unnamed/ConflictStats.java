/*
 * Summarizes a recording-conflict result. The constructor asks a ConflictOffers object once for
 * the offers in each label group and keeps each group as its own array, together with the
 * SubscriptionConflicts value it was given. The boolean and count getters never query the offers
 * again; they only compare or add the lengths of the stored disk, tuner, clipped and
 * stop-recording arrays. The __hx_ methods give the Haxe runtime access by name: reads, writes and
 * calls are switched on a string, and any name not matched here goes to HxObject. An object built
 * through the EmptyObject path has null arrays until they are assigned by name.
 */
package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class ConflictStats extends HxObject {
	/**
	 * Called by __hx_createEmpty. It runs no initializer, so every field starts null.
	 */
	public ConflictStats(EmptyObject empty) {
		{
		}
		
		
	}
	
	
	@SuppressWarnings(value={"unchecked"})
	public ConflictStats(ConflictOffers offers, com.torvatro.core.trio.SubscriptionConflicts subscriptionConflicts) {
		// Delegates to the static initializer, which sets up whatever instance is passed as self.
		ConflictStats.__hx_ctor_com_torvatro_shared_record_ConflictStats(this, offers, subscriptionConflicts);
	}
	
	
	@SuppressWarnings(value={"unchecked"})
	public static void __hx_ctor_com_torvatro_shared_record_ConflictStats(ConflictStats self, ConflictOffers offers, com.torvatro.core.trio.SubscriptionConflicts subscriptionConflicts) {
		// A null offers only produces a log entry through Asserts with the call-site description.
		// The check neither returns nor throws.
		if (( offers == null )) {
			com.torvatro.core.util.Asserts.INTERNAL_log(2, new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.torvatro.shared.record.ConflictStats", "ConflictStats.hx", "new"}, new java.lang.String[]{"lineNumber"}, new double[]{77.0}));
		}
		
		// Stored as given. Nothing in this class inspects it; it is only handed back by
		// get_subscriptionConflicts.
		self.mSubscriptionConflicts = subscriptionConflicts;
		// Both will-record labels go into a single call, so this array holds whatever
		// getOffersLabeled returns for that pair. The four arrays after it each ask for one label.
		self.mWillRecord = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_RECORD_REQUESTED, com.torvatro.shared.record.ConflictOfferLabel.WILL_RECORD_SECONDARY}));
		self.mWillNotRecordTuner = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_NOT_RECORD_NON_DISK}));
		self.mWillNotRecordDisk = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_NOT_RECORD_DISK}));
		self.mWillBeClipped = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_BE_CLIPPED}));
		self.mWillStopRecording = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_STOP_RECORDING}));
		// Both inverse arrays are split on WILL_RECORD_REQUESTED alone. mInverseWillRecord keeps
		// the offers without that label, and mInverseWillNotRecord keeps the ones that carry it.
		// WILL_RECORD_SECONDARY plays no part in either.
		self.mInverseWillRecord = offers.getOffersNotLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_RECORD_REQUESTED}));
		self.mInverseWillNotRecord = offers.getOffersLabeled(new haxe.root.Array<com.torvatro.shared.record.ConflictOfferLabel>(new com.torvatro.shared.record.ConflictOfferLabel[]{com.torvatro.shared.record.ConflictOfferLabel.WILL_RECORD_REQUESTED}));
	}
	
	
	/**
	 * Reflection-side factory. The EmptyObject constructor skips the label lookups, so the
	 * length-based getters need the arrays assigned through __hx_setField first.
	 */
	public static java.lang.Object __hx_createEmpty() {
		return new ConflictStats(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Takes the constructor arguments by position: index 0 is cast to ConflictOffers and index 1
	 * to SubscriptionConflicts.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr) {
		return new ConflictStats(((ConflictOffers) (arr.__get(0)) ), ((com.torvatro.core.trio.SubscriptionConflicts) (arr.__get(1)) ));
	}
	
	
	public haxe.root.Array<ConflictOffer> mInverseWillNotRecord;
	
	public haxe.root.Array<ConflictOffer> mInverseWillRecord;
	
	/**
	 * Kept only so it can be returned by get_subscriptionConflicts; no count or flag reads it.
	 */
	public com.torvatro.core.trio.SubscriptionConflicts mSubscriptionConflicts;
	
	public haxe.root.Array<ConflictOffer> mWillBeClipped;
	
	public haxe.root.Array<ConflictOffer> mWillNotRecordDisk;
	
	public haxe.root.Array<ConflictOffer> mWillNotRecordTuner;
	
	public haxe.root.Array<ConflictOffer> mWillRecord;
	
	public haxe.root.Array<ConflictOffer> mWillStopRecording;
	
	/**
	 * Clipping is left out on purpose of this test. For example, with 0 disk, 0 tuner, 2 clipped
	 * and 0 stop-recording offers, the result is false, while get_hasClipping returns true.
	 */
	public boolean get_hasCancellations() {
		return ( ( this.mWillNotRecordDisk.length > 0 ) || ( this.mWillNotRecordTuner.length > 0 ) ) || ( this.mWillStopRecording.length > 0 );
	}
	
	
	public boolean get_hasClipping() {
		return ( this.mWillBeClipped.length > 0 );
	}
	
	
	public haxe.root.Array<ConflictOffer> get_inverseWillNotRecord() {
		return this.mInverseWillNotRecord;
	}
	
	
	public haxe.root.Array<ConflictOffer> get_inverseWillRecord() {
		return this.mInverseWillRecord;
	}
	
	
	/**
	 * True only when disk conflicts exist and the other three conflict arrays are empty. For
	 * example, 1 disk and 0 of each other kind gives true, while 1 disk plus 1 clipped gives
	 * false.
	 */
	public boolean get_onlyDiskConflicts() {
		return (( ( ( this.mWillNotRecordDisk.length > 0 ) && ( this.mWillNotRecordTuner.length == 0 ) ) && ( this.mWillBeClipped.length == 0 ) ) && ( this.mWillStopRecording.length == 0 ));
	}
	
	
	public com.torvatro.core.trio.SubscriptionConflicts get_subscriptionConflicts() {
		return this.mSubscriptionConflicts;
	}
	
	
	/**
	 * Adds the four conflict arrays. The will-record and inverse arrays are not counted. For
	 * example, 2 disk + 1 tuner + 0 clipped + 3 stop-recording gives 6.
	 */
	public int get_totalConflictCount() {
		return ((( this.mWillNotRecordDisk.length + this.mWillNotRecordTuner.length ) + this.mWillBeClipped.length ) + this.mWillStopRecording.length);
	}
	
	
	/**
	 * Returns the stored array itself, not a copy, so pushing into it also changes get_hasClipping
	 * and get_totalConflictCount.
	 */
	public haxe.root.Array<ConflictOffer> get_willBeClipped() {
		return this.mWillBeClipped;
	}
	
	
	public haxe.root.Array<ConflictOffer> get_willNotRecordDisk() {
		return this.mWillNotRecordDisk;
	}
	
	
	public haxe.root.Array<ConflictOffer> get_willNotRecordTuner() {
		return this.mWillNotRecordTuner;
	}
	
	
	public haxe.root.Array<ConflictOffer> get_willRecord() {
		return this.mWillRecord;
	}
	
	
	public haxe.root.Array<ConflictOffer> get_willStopRecording() {
		return this.mWillStopRecording;
	}
	
	
	/**
	 * Numeric read path. Only totalConflictCount is answered here, widened from int to double;
	 * every other name goes to the superclass.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck) {
		switch (field) {
			case "totalConflictCount":
			{
				return ((double) (this.get_totalConflictCount()) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, isCheck);
			}
			
			
		}
		
	}
	
	
	/**
	 * Accepts only the m-prefixed backing fields and casts value without checking. Property names
	 * such as willRecord are not matched and fall to the superclass. Each case returns the value
	 * it has just assigned.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "mWillStopRecording":
			{
				return this.mWillStopRecording = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mSubscriptionConflicts":
			{
				return this.mSubscriptionConflicts = ((com.torvatro.core.trio.SubscriptionConflicts) (value) );
			}
			
			
			case "mWillNotRecordTuner":
			{
				return this.mWillNotRecordTuner = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mInverseWillNotRecord":
			{
				return this.mInverseWillNotRecord = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mWillNotRecordDisk":
			{
				return this.mWillNotRecordDisk = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mWillRecord":
			{
				return this.mWillRecord = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mWillBeClipped":
			{
				return this.mWillBeClipped = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			case "mInverseWillRecord":
			{
				return this.mInverseWillRecord = ((haxe.root.Array<ConflictOffer>) (value) );
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
			
		}
		
	}
	
	
	/**
	 * Three kinds of names are served. An m-prefixed name returns the raw field, and a property
	 * name calls its getter, so derived values are recomputed on every read. A get_ name returns a
	 * Closure bound to this, which is later run through __hx_invokeField. Names not matched leave
	 * the switch and reach the superclass.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "inverseWillNotRecord":
			{
				return this.get_inverseWillNotRecord();
			}
			
			
			case "get_hasCancellations":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_hasCancellations")) );
			}
			
			
			case "mSubscriptionConflicts":
			{
				return this.mSubscriptionConflicts;
			}
			
			
			case "get_willBeClipped":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_willBeClipped")) );
			}
			
			
			case "willBeClipped":
			{
				return this.get_willBeClipped();
			}
			
			
			case "get_willStopRecording":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_willStopRecording")) );
			}
			
			
			case "mWillStopRecording":
			{
				return this.mWillStopRecording;
			}
			
			
			case "get_willRecord":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_willRecord")) );
			}
			
			
			case "get_inverseWillNotRecord":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_inverseWillNotRecord")) );
			}
			
			
			case "hasClipping":
			{
				return this.get_hasClipping();
			}
			
			
			case "subscriptionConflicts":
			{
				return this.get_subscriptionConflicts();
			}
			
			
			case "get_willNotRecordDisk":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_willNotRecordDisk")) );
			}
			
			
			case "mWillNotRecordDisk":
			{
				return this.mWillNotRecordDisk;
			}
			
			
			case "mWillRecord":
			{
				return this.mWillRecord;
			}
			
			
			case "get_onlyDiskConflicts":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_onlyDiskConflicts")) );
			}
			
			
			case "mWillNotRecordTuner":
			{
				return this.mWillNotRecordTuner;
			}
			
			
			case "willNotRecordTuner":
			{
				return this.get_willNotRecordTuner();
			}
			
			
			case "mInverseWillNotRecord":
			{
				return this.mInverseWillNotRecord;
			}
			
			
			case "mWillBeClipped":
			{
				return this.mWillBeClipped;
			}
			
			
			case "get_subscriptionConflicts":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_subscriptionConflicts")) );
			}
			
			
			case "get_totalConflictCount":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_totalConflictCount")) );
			}
			
			
			case "totalConflictCount":
			{
				return this.get_totalConflictCount();
			}
			
			
			case "willRecord":
			{
				return this.get_willRecord();
			}
			
			
			case "get_hasClipping":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_hasClipping")) );
			}
			
			
			case "get_inverseWillRecord":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_inverseWillRecord")) );
			}
			
			
			case "mInverseWillRecord":
			{
				return this.mInverseWillRecord;
			}
			
			
			case "willStopRecording":
			{
				return this.get_willStopRecording();
			}
			
			
			case "hasCancellations":
			{
				return this.get_hasCancellations();
			}
			
			
			case "get_willNotRecordTuner":
			{
				return ((haxe.lang.Closure) (new haxe.lang.Closure(this, "get_willNotRecordTuner")) );
			}
			
			
			case "willNotRecordDisk":
			{
				return this.get_willNotRecordDisk();
			}
			
			
			case "onlyDiskConflicts":
			{
				return this.get_onlyDiskConflicts();
			}
			
			
			case "inverseWillRecord":
			{
				return this.get_inverseWillRecord();
			}
			
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Every getter here takes no arguments, so dynargs is never read. Boolean and int results are
	 * boxed into the Object return value.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "get_hasCancellations":
			{
				return this.get_hasCancellations();
			}
			
			
			case "get_willBeClipped":
			{
				return this.get_willBeClipped();
			}
			
			
			case "get_willStopRecording":
			{
				return this.get_willStopRecording();
			}
			
			
			case "get_willRecord":
			{
				return this.get_willRecord();
			}
			
			
			case "get_inverseWillNotRecord":
			{
				return this.get_inverseWillNotRecord();
			}
			
			
			case "get_willNotRecordDisk":
			{
				return this.get_willNotRecordDisk();
			}
			
			
			case "get_onlyDiskConflicts":
			{
				return this.get_onlyDiskConflicts();
			}
			
			
			case "get_subscriptionConflicts":
			{
				return this.get_subscriptionConflicts();
			}
			
			
			case "get_hasClipping":
			{
				return this.get_hasClipping();
			}
			
			
			case "get_inverseWillRecord":
			{
				return this.get_inverseWillRecord();
			}
			
			
			case "get_willNotRecordTuner":
			{
				return this.get_willNotRecordTuner();
			}
			
			
			case "get_totalConflictCount":
			{
				return this.get_totalConflictCount();
			}
			
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Lists the backing fields first, then the property names, and then lets the superclass append
	 * its own. The get_ method names are not included.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mInverseWillNotRecord");
		baseArr.push("mInverseWillRecord");
		baseArr.push("mWillStopRecording");
		baseArr.push("mWillBeClipped");
		baseArr.push("mWillNotRecordDisk");
		baseArr.push("mWillNotRecordTuner");
		baseArr.push("mWillRecord");
		baseArr.push("mSubscriptionConflicts");
		baseArr.push("totalConflictCount");
		baseArr.push("onlyDiskConflicts");
		baseArr.push("hasClipping");
		baseArr.push("hasCancellations");
		baseArr.push("inverseWillNotRecord");
		baseArr.push("inverseWillRecord");
		baseArr.push("willStopRecording");
		baseArr.push("willBeClipped");
		baseArr.push("willNotRecordDisk");
		baseArr.push("willNotRecordTuner");
		baseArr.push("willRecord");
		baseArr.push("subscriptionConflicts");
		super.__hx_getFields(baseArr);
	}
	
	
}
