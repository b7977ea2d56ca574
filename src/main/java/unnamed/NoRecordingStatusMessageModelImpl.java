/*
 * A status message model for programs that cannot be recorded, built from a RecordingAvailability.
 * Construction stores the availability and runs initModel, which sets the status indicator and
 * message only for RECORDING_NOT_AVAILABLE_FOR_CHANNEL. For any other value, or null, both stay
 * null. The timing, expiration, program type and addition string getters return fixed empty
 * values. The __hx_ methods let the Haxe runtime read, write, invoke and list members by name,
 * passing unknown names to HxObject.
 */
package unnamed;

import com.torvatro.core.util.StatusIndicator;
import com.torvatro.shared.common.RecordingAvailability;
import com.torvatro.shared.util.ProgramType;
import com.torvatro.uimodels.model.ScheduleStatusIndicator;
import com.torvatro.uimodels.model.contentmodel.StatusMessageEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Special case for not available on channel recordings
 *
 */
public class NoRecordingStatusMessageModelImpl extends HxObject implements StatusMessageModel
{
	public NoRecordingStatusMessageModelImpl(RecordingAvailability recordingAvailability) 
	{
		// All real setup is in the static helper; the EmptyObject constructor bypasses it
		// entirely.
		NoRecordingStatusMessageModelImpl.__hx_ctor_com_torvatro_uimodels_model_contentmodel_NoRecordingStatusMessageModelImpl(this, recordingAvailability);
	}
	
	
	/**
	 * The availability must be stored before initModel runs, because initModel reads
	 * mRecordingAvailability.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_NoRecordingStatusMessageModelImpl(NoRecordingStatusMessageModelImpl instance, RecordingAvailability recordingAvailability)
	{
		instance.mRecordingAvailability = recordingAvailability;
		instance.initModel();
	}


	public RecordingAvailability mRecordingAvailability;
	
	public StatusMessageEnum mStatusMessageEnum;
	
	public StatusIndicator mStatusIndicator;
	
	/**
	 * Leaves every field null and never runs initModel; __hx_createEmpty uses it.
	 */
	public  NoRecordingStatusMessageModelImpl(EmptyObject empty)
	{
	}
	
	
	public static java.lang.Object __hx_createEmpty()
	{
		return new NoRecordingStatusMessageModelImpl(EmptyObject.EMPTY);
	}
	
	
	/**
	 * For reflective construction the first element of arr is cast to RecordingAvailability, so an
	 * element of another type throws ClassCastException.
	 */
	public static java.lang.Object __hx_create(Array arr)
	{
		return new NoRecordingStatusMessageModelImpl(((RecordingAvailability) (arr.__get(0)) ));
	}
	

	/**
	 * No actual start, end or expiration time applies here. Each has method returns false, so the
	 * 0.0 returned by the matching getter is not a real time.
	 */
	@Override
	public boolean hasActualStartTime()
	{
		return false;
	}
	
	
	@Override
	public boolean hasActualEndTime()
	{
		return false;
	}
	
	
	@Override
	public double getActualStartTime()
	{
		return 0.0;
	}
	
	
	@Override
	public double getActualEndTime()
	{
		return 0.0;
	}
	
	
	@Override
	public boolean hasExpirationTime()
	{
		return false;
	}
	
	
	@Override
	public double getExpirationTime()
	{
		return 0.0;
	}
	
	
	@Override
	public ScheduleStatusIndicator getScheduleStatusIndicator()
	{
		// For any availability other than the channel case, the indicator passed to this mapping
		// is null.
		return AppPackageUtils.getScheduleStatusIndicatorForUpcomingList(this.mStatusIndicator);
	}
	
	
	@Override
	public StatusIndicator getStatusIndicator()
	{
		return this.mStatusIndicator;
	}
	
	
	@Override
	public StatusMessageEnum getStatusMessageEnum()
	{
		return this.mStatusMessageEnum;
	}
	
	
	@Override
	public ProgramType getProgramType()
	{
		return ProgramType.UNKNOWN;
	}
	
	
	@Override
	public java.lang.String getAdditionString()
	{
		return null;
	}
	
	
	public void initModel()
	{
		RecordingAvailability recordingAvailability = this.mRecordingAvailability;
		// Switching on a null enum would throw NullPointerException. Returning early leaves the
		// indicator and the message null instead.
		if (( recordingAvailability == null ))
		{
			return;
		}
		switch (recordingAvailability)
		{
			case RECORDING_NOT_AVAILABLE_FOR_CHANNEL:
			{
				this.mStatusIndicator = StatusIndicator.ICON_CHANNEL_NOT_RECORDABLE;
				this.mStatusMessageEnum = StatusMessageEnum.STATUS_MESSAGE_RECORDING_NOT_AVAILABLE_FOR_CHANNEL;
				break;
			}
			
			// Every other availability value leaves the model without an indicator or a message.
			default:
			{
				break;
			}
			
		}
	}
	
	
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// A method name returns a Closure bound to this instance and a field name returns the
		// field's current value; any other name goes to HxObject.
		switch (field)
		{
			case "getStatusIndicator":
				return new Closure(this, "getStatusIndicator");
			case "getAdditionString":
				return new Closure(this, "getAdditionString");
			case "getExpirationTime":
				return new Closure(this, "getExpirationTime");
			case "getStatusMessageEnum":
				return new Closure(this, "getStatusMessageEnum");
			case "hasActualEndTime":
				return new Closure(this, "hasActualEndTime");
			case "mRecordingAvailability":
				return this.mRecordingAvailability;
			case "initModel":
				return new Closure(this, "initModel");
			case "hasActualStartTime":
				return new Closure(this, "hasActualStartTime");
			case "getProgramType":
				return new Closure(this, "getProgramType");
			case "mStatusMessageEnum":
				return this.mStatusMessageEnum;
			case "hasExpirationTime":
				return new Closure(this, "hasExpirationTime");
			case "getActualEndTime":
				return new Closure(this, "getActualEndTime");
			case "getScheduleStatusIndicator":
				return new Closure(this, "getScheduleStatusIndicator");
			case "getActualStartTime":
				return new Closure(this, "getActualStartTime");
			case "mStatusIndicator":
				return this.mStatusIndicator;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Only the three fields can be written by name. Values are cast, so a value of the wrong
		// type throws ClassCastException, and writing mRecordingAvailability does not rerun
		// initModel.
		switch (field)
		{
			case "mStatusIndicator":
				this.mStatusIndicator = ((StatusIndicator) (value) );
				return value;
			case "mStatusMessageEnum":
				this.mStatusMessageEnum = ((StatusMessageEnum) (value) );
				return value;
			case "mRecordingAvailability":
				this.mRecordingAvailability = ((RecordingAvailability) (value) );
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		// None of these methods takes arguments, so dynargs is not read; initModel returns
		// nothing, so its case yields null.
		switch (field)
		{
			case "getStatusIndicator":
				return this.getStatusIndicator();
			case "getAdditionString":
				return this.getAdditionString();
			case "getExpirationTime":
				return this.getExpirationTime();
			case "getStatusMessageEnum":
				return this.getStatusMessageEnum();
			case "hasActualEndTime":
				return this.hasActualEndTime();
			case "initModel":
				this.initModel();
				return null;
			case "hasActualStartTime":
				return this.hasActualStartTime();
			case "getProgramType":
				return this.getProgramType();
			case "hasExpirationTime":
				return this.hasExpirationTime();
			case "getActualEndTime":
				return this.getActualEndTime();
			case "getScheduleStatusIndicator":
				return this.getScheduleStatusIndicator();
			case "getActualStartTime":
				return this.getActualStartTime();
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override
	public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		// This class's field names go into baseArr before the base class adds its own.
		baseArr.push("mStatusMessageEnum");
		baseArr.push("mStatusIndicator");
		baseArr.push("mRecordingAvailability");
		super.__hx_getFields(baseArr);
	}
	
	
}
