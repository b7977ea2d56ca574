/*
 * Maps a recording event's cancellation reason to the to-do list reason shown for it. A shared,
 * lazily created instance builds a fixed enum-to-enum table at construction.
 * getWillNotRecordReason reads field 151 of the event, handles the program-guide-changed case
 * itself by checking whether the list in field 1910 is non-empty, and looks up every other cause
 * in the table. The remaining members let the runtime call the three methods and read or write the
 * table by name.
 */
package unnamed;

public class WillNotRecordReasonMapper extends haxe.lang.HxObject
{
	/**
	 * Leaves the table null; this is the path __hx_createEmpty uses, so initWillNotRecordReasons
	 * must run before any lookup on such an instance.
	 */
	public WillNotRecordReasonMapper(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public WillNotRecordReasonMapper()
	{
		unnamed.WillNotRecordReasonMapper.__hx_ctor_com_torvatro_uimodels_model_todo_ToDoListReasonMap(this);
	}
	
	
	/**
	 * Clears the table and then rebuilds it, so every instance built this way is ready for
	 * lookups.
	 */
	public static   void __hx_ctor_com_torvatro_uimodels_model_todo_ToDoListReasonMap(unnamed.WillNotRecordReasonMapper self)
	{
		self.WillNotRecordReasonToEnum = null;
		self.initWillNotRecordReasons();
	}
	
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static  unnamed.WillNotRecordReasonMapper getInstance()
	{
		if ((unnamed.WillNotRecordReasonMapper.instance == null))
		{
			unnamed.WillNotRecordReasonMapper.instance = new unnamed.WillNotRecordReasonMapper();
		}
		
		return unnamed.WillNotRecordReasonMapper.instance;
	}
	
	
	/**
	 * Chooses between the two program-guide reasons: true gives the conflict variant and false the
	 * no-conflict one.
	 */
	public  com.torvatro.uimodels.model.todo.ToDoListReason getProgramGuideChangedNotRecordedReason(boolean isConflict)
	{
		if (isConflict)
		{
			return com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_GUIDE_CHANGED_CONFLICT;
		}
		
		return com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_GUIDE_CHANGED_NO_CONFLICT;
	}
	
	
	public  com.torvatro.uimodels.model.todo.ToDoListReason getWillNotRecordReason(com.torvatro.core.trio.RecordingEvent recordingEvent)
	{
		// Returned unchanged when the event has no value in field 151.
		com.torvatro.uimodels.model.todo.ToDoListReason reason = com.torvatro.uimodels.model.todo.ToDoListReason.GENERIC_UNINITIALIZED;
		{
			com.torvatro.core.trio.RecordingEvent event = recordingEvent;
			// Marks field 151 as requested before any read, so the later audits report it as
			// called.
			event.mHasCalled.set(151, true);
		}
		
		if (( ( recordingEvent.mFields.get(151) ) != null ))
		{
			{
				com.torvatro.core.trio.RecordingEvent event = recordingEvent;
				// Each field read is preceded by an audit that passes whether the field was
				// requested and whether it exists; the same pattern repeats before every read
				// below.
				event.mDescriptor.auditGetValue(151, recordingEvent.mHasCalled.exists(151), recordingEvent.mFields.exists(151));
			}
			
			// Program-guide changes bypass the table, which would always give the conflict
			// variant, and decide instead from the list in field 1910.
			if (( ( ( com.torvatro.core.trio.CancellationReason ) (( ( recordingEvent.mFields.get(151) ) )) ) == com.torvatro.core.trio.CancellationReason.PROGRAM_GUIDE_CHANGED ))
			{
				{
					com.torvatro.core.trio.RecordingEvent event = recordingEvent;
					event.mDescriptor.auditGetValue(1910, recordingEvent.mHasCalled.exists(1910), recordingEvent.mFields.exists(1910));
				}
				
				// A null or empty list means no conflict; for example, a list with one entry gives
				// the conflict reason and an empty list gives the no-conflict reason.
				boolean isConflict = false;
				if (( ( ( haxe.root.Array<java.lang.Object> ) (( ( recordingEvent.mFields.get(1910) ) )) ) != null ))
				{
					{
						com.torvatro.core.trio.RecordingEvent event = recordingEvent;
						event.mDescriptor.auditGetValue(1910, recordingEvent.mHasCalled.exists(1910), recordingEvent.mFields.exists(1910));
					}
					
					isConflict = ( ( ( haxe.root.Array<java.lang.Object> ) (( ( recordingEvent.mFields.get(1910) ) )) ).length > 0 );
				}
				
				reason = this.getProgramGuideChangedNotRecordedReason(isConflict);
			}
			else
			{
				{
					com.torvatro.core.trio.RecordingEvent event = recordingEvent;
					event.mDescriptor.auditGetValue(151, recordingEvent.mHasCalled.exists(151), recordingEvent.mFields.exists(151));
				}
				
				com.torvatro.core.trio.CancellationReason cancellationReason = ( ( com.torvatro.core.trio.CancellationReason ) (( ( recordingEvent.mFields.get(151) ) )) );
				// A cause with no table entry falls back to WILL_NOT_RECORD_UNKNOWN, the same
				// reason the table gives for UNKNOWN itself.
				if (this.WillNotRecordReasonToEnum.exists(cancellationReason))
				{
					{
						com.torvatro.core.trio.RecordingEvent event = recordingEvent;
						event.mDescriptor.auditGetValue(151, recordingEvent.mHasCalled.exists(151), recordingEvent.mFields.exists(151));
					}
					
					// Reads field 151 again, after one more audit, rather than reusing the local
					// value.
					reason = ( ( com.torvatro.uimodels.model.todo.ToDoListReason ) (this.WillNotRecordReasonToEnum.get(( ( com.torvatro.core.trio.CancellationReason ) (( ( recordingEvent.mFields.get(151) ) )) ))) );
				}
				else
				{
					reason = com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_UNKNOWN;
				}
				
			}
			
		}
		
		
		return reason;
	}
	
	
	public  void initWillNotRecordReasons()
	{
		// Replaces any previous table with a fresh one, so repeated calls always produce the same
		// fixed content.
		this.WillNotRecordReasonToEnum = new haxe.ds.EnumValueMap<com.torvatro.core.trio.CancellationReason, com.torvatro.uimodels.model.todo.ToDoListReason>();
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.NOT_FIRST_RUN, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_NOT_FIRST_RUN);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.RECORD_DIFFERENT_SHOWING, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_RECORD_DIFFERENT_SHOWING);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.MAX_RECORDINGS_EXCEEDED, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_MAX_RECORDINGS_EXCEEDED);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.INTERNAL_ERROR, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_INTERNAL_ERROR);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.EXPLICITLY_DELETED_FROM_TO_DO, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_EXPLICITLY_DELETED_FROM_TO_DO);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.CAPTURE_REQUEST_EXPIRED, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_CAPTURE_REQUEST_EXPIRED);
		// EXPIRED maps to a DELETED_ reason, whereas every other entry maps to a WILL_NOT_RECORD_
		// reason.
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.EXPIRED, com.torvatro.uimodels.model.todo.ToDoListReason.DELETED_EXPIRED);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.DEMO_MODE, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_DEMO_MODE);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.UNKNOWN, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_UNKNOWN);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.PROGRAM_SOURCE_MODIFIED, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_SOURCE_MODIFIED);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.PROGRAM_SOURCE_NOT_ALLOWED_TO_RECORD, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_SOURCE_NOT_ALLOWED_TO_RECORD);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.UNEXPECTED_CONFLICT, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_UNEXPECTED_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.USER_REQUESTED_RECORDING, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_USER_REQUESTED_RECORDING);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.USER_REQUESTED_SEASON_PASS, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_USER_REQUESTED_SEASON_PASS);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.PROGRAM_SOURCE_CONFLICT, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_SOURCE_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.DISK_CONFLICT, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_DISK_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.TUNER_CONFLICT, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_TUNER_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.PROGRAM_SOURCE_EXTERNAL_TUNER_CONFLICT, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_SOURCE_EXTERNAL_TUNER_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.CHANNEL_LINEUP_CHANGED, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_CHANNEL_LINEUP_CHANGES);
		// Used only through direct table access; getWillNotRecordReason handles this cause before
		// it reaches the table.
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.PROGRAM_GUIDE_CHANGED, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_PROGRAM_GUIDE_CHANGED_CONFLICT);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.USER_CANCELLED_SUBSCRIPTION, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_USER_CANCELLED_SUBSCRIPTION);
		this.WillNotRecordReasonToEnum.set(com.torvatro.core.trio.CancellationReason.CHANNEL_NOT_AVAILABLE, com.torvatro.uimodels.model.todo.ToDoListReason.WILL_NOT_RECORD_CHANNEL_NOT_AVAILABLE);
	}
	
	
	/**
	 * Keyed by enum value; null until the constructor's init call, and it can be replaced by name
	 * through __hx_setField.
	 */
	public  haxe.ds.EnumValueMap<com.torvatro.core.trio.CancellationReason, com.torvatro.uimodels.model.todo.ToDoListReason> WillNotRecordReasonToEnum;
	
	/**
	 * Shared instance that getInstance fills on its first call.
	 */
	public static unnamed.WillNotRecordReasonMapper instance;
	
	/**
	 * Runtime dispatch by method name: the hash narrows the case and equals confirms the name, so
	 * a colliding hash for an unrelated name falls through to the superclass.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			case -1679553792:
			{
				if (field.equals("getWillNotRecordReason"))
				{
					// The first dynamic argument is cast to a recording event; an argument of
					// another type fails with a ClassCastException.
					return this.getWillNotRecordReason(( ( com.torvatro.core.trio.RecordingEvent ) (dynargs.__get(0)) ));
				}
				
				break;
			}
			
			
			case -869968927:
			{
				if (field.equals("getProgramGuideChangedNotRecordedReason"))
				{
					// The argument is converted to a boolean by the runtime rather than cast.
					return this.getProgramGuideChangedNotRecordedReason(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				}
				
				break;
			}
			
			
			case 1588791853:
			{
				if (field.equals("initWillNotRecordReasons"))
				{
					this.initWillNotRecordReasons();
					// The method is void, so the dynamic call yields null.
					return null;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		// Reached when a hash matched but the name did not.
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * By-name reads: methods come back as closures bound to this instance, the table comes back as
	 * itself, and other names go to the superclass.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1679553792:
			{
				if (field.equals("getWillNotRecordReason"))
				{
					// Each read creates a new closure object.
					return new haxe.lang.Closure(this, "getWillNotRecordReason");
				}
				
				break;
			}
			
			
			case -869968927:
			{
				if (field.equals("getProgramGuideChangedNotRecordedReason"))
				{
					return new haxe.lang.Closure(this, "getProgramGuideChangedNotRecordedReason");
				}
				
				break;
			}
			
			
			case 1588791853:
			{
				if (field.equals("initWillNotRecordReasons"))
				{
					return new haxe.lang.Closure(this, "initWillNotRecordReasons");
				}
				
				break;
			}
			
			
			case 1131731922:
			{
				if (field.equals("WillNotRecordReasonToEnum"))
				{
					return this.WillNotRecordReasonToEnum;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Only the table can be written by name; method names and unknown fields go to the superclass.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1131731922:
			{
				if (field.equals("WillNotRecordReasonToEnum"))
				{
					// A value that is not an EnumValueMap fails here with a ClassCastException.
					this.WillNotRecordReasonToEnum = ( ( haxe.ds.EnumValueMap<com.torvatro.core.trio.CancellationReason, com.torvatro.uimodels.model.todo.ToDoListReason> ) (( value )) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Adds the table's name ahead of the superclass's field names.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("WillNotRecordReasonToEnum");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
	/**
	 * Ignores its argument array and builds a fully initialised mapper.
	 */
	public static   java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.WillNotRecordReasonMapper();
	}
	
	
	/**
	 * Builds a mapper whose table is still null.
	 */
	public static   java.lang.Object __hx_createEmpty()
	{
		return new unnamed.WillNotRecordReasonMapper(haxe.lang.EmptyObject.EMPTY);
	}
	
	
}
