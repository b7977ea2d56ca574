package unnamed;

import java.util.HashMap;
import java.util.Map;

/*
 * Strip out repetitive entries in stack traces.
 *
 * If there are a repetitive set of entries, we only include the first few.
 */
public class StackTraceTrimmer implements StackTraceFilter
{
	/**
	 * True when the run elements[i..j) repeats immediately at j. It is false if the copy would
	 * pass the end. Example: i=2, j=5 compares 2..4 with 5..7.
	 */
	private static boolean isRepeatingSequence(StackTraceElement[] elements, int i, int j)
	{
		int seqlen = j - i;
		if (j + seqlen > elements.length)
			return false;

		for (int k = 0; k < seqlen; k++)
		{
			if (! elements[i + k].equals(elements[j + k]))
				return false;
		}

		return true;
	}

	/**
	 * The map holds the last index of each element. A repeated run is copied only while seqReps is
	 * below the max. Example: A B A B A B with max 2 gives A B A B, and max 1 drops every repeat.
	 */
	private static StackTraceElement[] collapseRepeats(StackTraceElement[] elements, int maxSeqRepitition)
	{
		Map<StackTraceElement, Integer> elementToIndex = new HashMap<StackTraceElement, Integer>();
		StackTraceElement[] out = new StackTraceElement[elements.length];
		int cnt = 0;
		int seqReps = 1;
		for (int i = 0; i < elements.length; ++i)
		{
			StackTraceElement element = elements[i];
			int pos = i;
			Integer idx = elementToIndex.get(element);
			if (idx != null && isRepeatingSequence(elements, idx, i))
			{
				// add if count less than max
				int seqlen = i - idx;
				if (seqReps < maxSeqRepitition)
				{
					System.arraycopy(elements, i, out, cnt, seqlen);
					cnt += seqlen;
					// update run count of repeating sequence
					seqReps++;
				}

				// skip sequence repeat
				i += seqlen - 1;
			}
			else
			{
				// Any element that does not start a repeat resets the run count.
				out[cnt++] = elements[i];
				seqReps = 1;
			}

			// update last position
			elementToIndex.put(element, pos);
		}

		// copy out
		StackTraceElement[] res = new StackTraceElement[cnt];
		System.arraycopy(out, 0, res, 0, cnt);
		return res;
	}

	private final int maxRepetitions;

	public StackTraceTrimmer(int maxRepetitions)
	{
		this.maxRepetitions = maxRepetitions;
	}

	@Override
	public StackTraceElement[] filter(StackTraceElement[] sourceST)
	{
		// Only a shorter result is used. Otherwise the source array itself is returned.
		StackTraceElement[] targetST = collapseRepeats(sourceST, maxRepetitions);

		// prefer the un-changed array, if the contents are the same
		return (targetST.length < sourceST.length) ? targetST : sourceST;
	}

}
