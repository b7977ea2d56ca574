/*
 * Each call returns a Boolean from comparing the recording's id and, where it applies, its date.
 * Comparing dates may build missing calendar objects on both the stored date and the recording's
 * date, so calls can change those Date objects.
 */
package unnamed;

import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Recording;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Date;

import java.util.GregorianCalendar;

/**
 * Matches a recording by its id (field 238) and, when a date is given and the
 * recording has one (field 329), by that date as well.
 */
public class RecordingMatchPredicate extends Function {
	public Id id;
	public Date date;
	
	public RecordingMatchPredicate(Date d, Id i) {
		super(1, 0);
		this.id = i;
		this.date = d;
	}
	
	@Override
	public Object __hx_invoke1_o(double __fn_float1, Object recordingObject) {
		Recording recording = ((recordingObject == Runtime.undefined) ? ((Recording) ((Object) (Double.valueOf(__fn_float1))) ) : ((Recording) (recordingObject) ));
		{
			if (( id != null )) {
				
				//check if date is set
				boolean isBroadcastDateSet = false;
				// Field 329 is marked as called before its value is read; if the value is null,
				// the match falls back to the id-only branch.
				if (( this.date != null )) {
					recording.mHasCalled.set(329, java.lang.Boolean.TRUE);
					isBroadcastDateSet = ( recording.mFields.get(329) != null );
				}
				
				if (( this.date != null && isBroadcastDateSet )) {
					boolean isEqualId = this.id.isEqual(((Id) (recording.mFields.get(238)) ));
					boolean isEqualDatetime = false;
					if (isEqualId) {
						// A calendar is built from utcCalendar only when absent, and it stays
						// cached on the Date object for later calls.
						if (( this.date.calendar == null )) {
							this.date.calendar = new GregorianCalendar();
							this.date.calendar.setTimeInMillis(this.date.utcCalendar.getTimeInMillis());
						}
						double dateTime = Runtime.toDouble(this.date.calendar.getTimeInMillis());
						recording.mDescriptor.auditGetValue(329, recording.mHasCalled.exists(329), recording.mFields.exists(329));
						Date broadcastDate = ((Date) (recording.mFields.get(329)) );
						if (( broadcastDate.calendar == null )) {
							broadcastDate.calendar = new GregorianCalendar();
							broadcastDate.calendar.setTimeInMillis(broadcastDate.utcCalendar.getTimeInMillis());
						}
						// Millisecond values are compared as doubles, so only the same instant
						// matches: 1000 against 1000 gives true, and 1000 against 1001 gives
						// false.
						isEqualDatetime = ( dateTime == Runtime.toDouble(Long.valueOf(broadcastDate.calendar.getTimeInMillis())) );
					}
					
					return ( isEqualId&&isEqualDatetime );
				}
				else  {
					return this.id.isEqual(((Id) (recording.mFields.get(238)) ));
				}
				
			}
			else  {
				return false;
			}
			
		}
		
		
	}
	
}
