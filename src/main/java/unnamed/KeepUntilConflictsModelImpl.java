/*
 * Builds a keep-until conflict list from a recording task model and exposes it through
 * KeepUntilConflictsModel, along with the conflict type, title and expected deletion time of the
 * recording being modified. Construction stores the three collaborators and then runs the conflict
 * pipeline. ConflictOffers is built from the task's conflicts and yields ConflictStats, and
 * ConflictItemListBuilder turns those stats into the items held by mConflictListModel. The __hx_
 * methods let the Haxe runtime read, write, list and invoke members by name.
 */
package unnamed;

public class KeepUntilConflictsModelImpl extends haxe.lang.HxObject implements KeepUntilConflictsModel{
	/**
	 * Sets no fields, so every member stays null and no conflict list is built; __hx_createEmpty
	 * uses this path.
	 */
	public    KeepUntilConflictsModelImpl(haxe.lang.EmptyObject empty){
	}
	
	
	public    KeepUntilConflictsModelImpl(RecordingTaskModel recordingTaskModel, haxe.lang.Function recordingSubscribed, ScheduleFlowListener scheduleFlowListener){
		KeepUntilConflictsModelImpl.__hx_ctor_com_torvatro_uimodels_model_scheduling_KeepUntilConflictsModelImpl(this, recordingTaskModel, recordingSubscribed, scheduleFlowListener);
	}
	
	
	/**
	 * Fields are assigned first, then the list is built from the task's conflicts with a default
	 * start time and requested duration of 0.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_scheduling_KeepUntilConflictsModelImpl(KeepUntilConflictsModelImpl __hx_this, RecordingTaskModel recordingTaskModel, haxe.lang.Function recordingSubscribed, ScheduleFlowListener scheduleFlowListener){
		__hx_this.mRecordingTaskModel = recordingTaskModel;
		__hx_this.mRecordingSubscribed = recordingSubscribed;
		__hx_this.mScheduleFlowListener = scheduleFlowListener;
		__hx_this.initWithRecordTaskModel(recordingTaskModel.get_conflicts(), 0, 0);
	}
	
	
	public static java.lang.Object __hx_createEmpty(){
		return new KeepUntilConflictsModelImpl(((haxe.lang.EmptyObject) (haxe.lang.EmptyObject.EMPTY) ));
	}
	
	
	/**
	 * Expects arr to hold the task model, the subscribed callback and the flow listener at indexes
	 * 0, 1 and 2; a wrong type at any index fails its cast with ClassCastException.
	 */
	public static java.lang.Object __hx_create(haxe.root.Array arr){
		return new KeepUntilConflictsModelImpl(((RecordingTaskModel) (arr.__get(0)) ), ((haxe.lang.Function) (arr.__get(1)) ), ((ScheduleFlowListener) (arr.__get(2)) ));
	}
	
	
	public    ConflictListModel mConflictListModel;
	
	public    haxe.lang.Function mRecordingSubscribed;
	
	public    RecordingTaskModel mRecordingTaskModel;
	
	public    ScheduleFlowListener mScheduleFlowListener;
	
	/**
	 * Each call creates a new ConflictOffers and a new builder and overwrites mConflictListModel,
	 * so nothing carries over between calls and the last call wins.
	 */
	public    void initWithRecordTaskModel(com.torvatro.core.trio.SubscriptionConflicts conflict, int defaultStartTime, int requestedDurationSecs){
		ConflictOffers conflictOffers = new ConflictOffers();
		conflictOffers.build(conflict, defaultStartTime, requestedDurationSecs);
		ConflictStats stats = conflictOffers.createConflictStats();
		ConflictItemListBuilder builder = new ConflictItemListBuilder(new ConflictListFactory());
		haxe.root.Array<ConflictItem> keepUntilCITList = builder.keepUntilConflictsNormalList(stats);
		this.mConflictListModel = new ConflictListModelImpl(keepUntilCITList);
	}
	
	
	@Override public    com.torvatro.uimodels.model.scheduling.ConflictType getConflictType(){
		return com.torvatro.uimodels.model.scheduling.ConflictType.KEEP_UNTIL_CONFLICT;
	}
	
	
	@Override public    ConflictListModel getConflictListModel(){
		return this.mConflictListModel;
	}
	
	
	@Override public    void cancelOrClipOtherShowsKeepUntil(){
		// The listener is moved to SCHEDULING, with -1 as its second argument, before the task
		// model is asked to cancel or clip; mRecordingSubscribed is passed through to that call.
		this.mScheduleFlowListener.updateFlowState(com.torvatro.uimodels.model.scheduling.ScheduleFlowState.SCHEDULING, -1);
		this.mRecordingTaskModel.cancelOrClipOtherShowsKeepUntil(this.mRecordingSubscribed);
	}
	
	
	@Override public    double getExpectedDeletion(){
		haxe.root.Date endDate = null;
		// Remains 0 when there is no recording to modify, when it holds no Date under key 642, or
		// when no current device exists.
		double expiresInLocalTime = ((double) (0) );
		if (this.mRecordingTaskModel.get_recordingToModify() != null) {
			java.lang.Object endDateField = this.mRecordingTaskModel.get_recordingToModify().mFields.get(642);
			if (endDateField != null) {
				endDate = ((haxe.root.Date) (endDateField) );
			}
			if (endDate != null && DeviceManager.hasCurrentDevice()) {
				// the local calendar is created lazily from the UTC one
				if (endDate.calendar == null) {
					(endDate.calendar = new java.util.GregorianCalendar()).setTimeInMillis(endDate.utcCalendar.getTimeInMillis());
				}
				// The calendar's millisecond time is widened to double for getDvrLocalTime, and
				// the device's converted value becomes the result.
				expiresInLocalTime = DeviceManager.get().getDvrLocalTime(haxe.lang.Runtime.toDouble(endDate.calendar.getTimeInMillis()));
			}
		}
		return expiresInLocalTime;
	}
	
	
	@Override public    java.lang.String getTitle(){
		com.torvatro.core.trio.Recording r = this.mRecordingTaskModel.get_recordingToModify();
		// Remains empty unless the recording exists and holds a value under key 161, which the
		// Haxe runtime converts to a string.
		java.lang.String title = "";
		if (r != null) {
			java.lang.Object titleField = this.mRecordingTaskModel.get_recordingToModify().mFields.get(161);
			if (titleField != null) {
				title = haxe.lang.Runtime.toString(titleField);
			}
		}
		return title;
	}
	
	
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		// Data fields are returned as stored, while method names return a Closure bound to this
		// instance; names not matched here go to the superclass.
		switch (field) {
			case "mRecordingSubscribed":
			{
				return this.mRecordingSubscribed;
			}
			
			
			case "getExpectedDeletion":
			{
				return new haxe.lang.Closure(this, "getExpectedDeletion");
			}
			
			
			case "initWithRecordTaskModel":
			{
				return new haxe.lang.Closure(this, "initWithRecordTaskModel");
			}
			
			
			case "cancelOrClipOtherShowsKeepUntil":
			{
				return new haxe.lang.Closure(this, "cancelOrClipOtherShowsKeepUntil");
			}
			
			
			case "getConflictListModel":
			{
				return new haxe.lang.Closure(this, "getConflictListModel");
			}
			
			
			case "getConflictType":
			{
				return new haxe.lang.Closure(this, "getConflictType");
			}
			
			
			case "mRecordingTaskModel":
			{
				return this.mRecordingTaskModel;
			}
			
			
			case "mScheduleFlowListener":
			{
				return this.mScheduleFlowListener;
			}
			
			
			case "mConflictListModel":
			{
				return this.mConflictListModel;
			}
			
			
			case "getTitle":
			{
				return new haxe.lang.Closure(this, "getTitle");
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs){
		switch (field) {
			case "getExpectedDeletion":
			{
				return this.getExpectedDeletion();
			}
			
			
			// The two numeric arguments are coerced with Runtime.toInt rather than cast, and
			// methods with no result return null to the dynamic caller.
			case "initWithRecordTaskModel":
			{
				this.initWithRecordTaskModel(((com.torvatro.core.trio.SubscriptionConflicts) (dynargs.__get(0)) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(1))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(2))) ));
				return null;
			}
			
			
			case "cancelOrClipOtherShowsKeepUntil":
			{
				this.cancelOrClipOtherShowsKeepUntil();
				return null;
			}
			
			
			case "getConflictListModel":
			{
				return this.getConflictListModel();
			}
			
			
			case "getConflictType":
			{
				return this.getConflictType();
			}
			
			
			case "getTitle":
			{
				return this.getTitle();
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Casts value to the field's declared type, so a mismatched value throws ClassCastException,
	 * and returns value unchanged; unmatched names go to the superclass.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		switch (field) {
			case "mRecordingSubscribed":
			{
				this.mRecordingSubscribed = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mRecordingTaskModel":
			{
				this.mRecordingTaskModel = ((RecordingTaskModel) (value) );
				return value;
			}
			
			
			case "mScheduleFlowListener":
			{
				this.mScheduleFlowListener = ((ScheduleFlowListener) (value) );
				return value;
			}
			
			
			case "mConflictListModel":
			{
				this.mConflictListModel = ((ConflictListModel) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Appends these four field names before the superclass adds its own, so this class's names
	 * come first in baseArr.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr){
		baseArr.push("mScheduleFlowListener");
		baseArr.push("mRecordingSubscribed");
		baseArr.push("mRecordingTaskModel");
		baseArr.push("mConflictListModel");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	
}
