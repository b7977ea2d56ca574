package unnamed;

import kotlin.ranges.IntProgression;

class RangeCoercionsKt extends RangesBaseKt
{
	/**
	* Ensures that this value lies in the specified [minimumValue] range.
	* 
	* @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue].
	*/
	public static  int maxInt(int $receiver, int minimumValue)
	{
		return ($receiver < minimumValue) ? (minimumValue) : $receiver;
	}
	
	
	/**
	 * Long version of maxInt. For example, maxLong(3, 5) is 5 and maxLong(7, 5) is 7.
	 */
	public static  long maxLong(long $receiver, long minimumValue)
	{
		return ($receiver < minimumValue) ? (minimumValue) : $receiver;
	}
	
	
	/**
	 * Caps the value at maximumValue. For example, minInt(9, 4) is 4 and minInt(2, 4) is 2.
	 */
	public static  int minInt(int $receiver, int maximumValue)
	{
		return ($receiver > maximumValue) ? (maximumValue) : $receiver;
	}
	
	
	/**
	 * Long version of minInt. For example, minLong(9, 4) is 4.
	 */
	public static  long minLong(long $receiver, long maximumValue)
	{
		return ($receiver > maximumValue) ? (maximumValue) : $receiver;
	}
	
	
	/**
	* Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
	* 
	* @return this value if it's in the range, [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
	*/
	public static  int coerceInInt(int $receiver, int minimumValue, int maximumValue)
	{
		// An empty range is rejected before clamping. For example, minimum 5 with maximum 2
		// throws.
		if (minimumValue > maximumValue)
		{
			throw new IllegalArgumentException(((((("Cannot coerce value to an empty range: maximum " + maximumValue) + " is less than minimum ") + minimumValue) + ".")));
		}
		
		// For example, coerceInInt(12, 0, 10) is 10 and coerceInInt(-3, 0, 10) is 0.
		return ($receiver < minimumValue) ? (minimumValue) : (($receiver > maximumValue) ? (maximumValue) : $receiver);
	}
	
	
	/**
	* Creates a progression for iterating this [Int] value down to the specified [to] value.
	*/
	public static  IntProgression downTo(int $receiver, int to)
	{
		// Uses step -1, so downTo(3, 1) gives 3, 2, 1.
		return IntProgression.Companion.fromClosedRange($receiver, to, -1);
	}
	
	
}
