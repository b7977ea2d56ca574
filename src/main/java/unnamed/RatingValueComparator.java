/*
 * Two-argument Haxe function that compares two RatingValue objects by field 1903 and returns the
 * result as a double for sorting.
 */
package unnamed;

public class RatingValueComparator extends haxe.lang.Function
{
	public RatingValueComparator()
	{
		super(2, 1);
	}
	
	
	public static unnamed.RatingValueComparator instance;
	// orders rating values by field 1903, highest first
	@Override public double __hx_invoke2_f(double p0, java.lang.Object p1, double p2, java.lang.Object p3)
	{
		com.torvatro.core.trio.RatingValue b;
		// Each argument arrives as an object. When the object slot holds Runtime.undefined, the
		// paired double is boxed and cast instead.
		if (( p3 == haxe.lang.Runtime.undefined )) 
		{
			b = ((com.torvatro.core.trio.RatingValue) ((java.lang.Object) (java.lang.Double.valueOf(p2))) );
		}
		else 
		{
			b = ((com.torvatro.core.trio.RatingValue) (p3) );
		}
		
		com.torvatro.core.trio.RatingValue a;
		if (( p1 == haxe.lang.Runtime.undefined )) 
		{
			a = ((com.torvatro.core.trio.RatingValue) ((java.lang.Object) (java.lang.Double.valueOf(p0))) );
		}
		else 
		{
			a = ((com.torvatro.core.trio.RatingValue) (p1) );
		}
		
		a.mDescriptor.auditGetValue(1903, a.mHasCalled.exists(1903), a.mFields.exists(1903));
		int first = haxe.lang.Runtime.toInt(a.mFields.get(1903));
		b.mDescriptor.auditGetValue(1903, b.mHasCalled.exists(1903), b.mFields.exists(1903));
		// If a's value is 3 and b's is 5, the result is 1, so b sorts before a. Equal values give
		// 0.
		if (( first < haxe.lang.Runtime.toInt(b.mFields.get(1903)) )) 
		{
			return 1.;
		}
		
		// Field 1903 is audited and read again on both objects for the second comparison.
		a.mDescriptor.auditGetValue(1903, a.mHasCalled.exists(1903), a.mFields.exists(1903));
		int second = haxe.lang.Runtime.toInt(a.mFields.get(1903));
		b.mDescriptor.auditGetValue(1903, b.mHasCalled.exists(1903), b.mFields.exists(1903));
		if (( second > haxe.lang.Runtime.toInt(b.mFields.get(1903)) )) 
		{
			return -1.;
		}
		
		return 0.;
	}
	
	
}
