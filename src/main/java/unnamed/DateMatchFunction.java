/*
 * A one-argument Haxe function object that tests whether an offer's date field, in milliseconds,
 * exactly equals the stored timestamp.
 */
package unnamed;

import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.root.Date;

import java.util.GregorianCalendar;

public class DateMatchFunction extends Function {
	public double timestamp;
	
	public DateMatchFunction(double timestamp) {
		super(1, 0);
		this.timestamp = timestamp;
	}
	
	@Override
	public Object __hx_invoke1_o(double floatArg, Object dynArg) {
		// The argument arrives in dynArg or, when that is undefined, in the numeric slot; either
		// way it is cast to Offer.
		TrioObject offer = ((TrioObject) ((dynArg == haxe.lang.Runtime.undefined) ? (((Offer) ((Object) (floatArg)))) : (((Offer) dynArg))));
		// Field 248 is audited before it is read and cast to Date.
		offer.mDescriptor.auditGetValue(248, offer.mHasCalled.exists(248), offer.mFields.exists(248));
		Date date = ((Date) offer.mFields.get(248));
		// Build the local calendar from the UTC one on first use
		if (date.calendar == null) {
			(date.calendar = new GregorianCalendar()).setTimeInMillis(date.utcCalendar.getTimeInMillis());
		}
		java.util.Calendar cur = date.calendar;
		{
			long tmp = (cur.getTimeInMillis());
			// Compares doubles exactly, so a timestamp one millisecond off gives false.
			return (haxe.lang.Runtime.toDouble(tmp) == this.timestamp);
		}
		
	}
	
}
