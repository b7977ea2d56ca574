package unnamed;

/**
 * Byte chunk in a circular doubly linked list. pos and limit mark a range within data.
 */
final class BufferSegment
{
	final byte[] data;

	int pos;
	int limit;

	BufferSegment prev; // The previous segment in a circularly-linked list.
	BufferSegment next; // The next segment in a circularly-linked list.

	boolean shared;    // true if this segment shares its data array with another segment.
	boolean owner;     // true if this segment owns its data array.

	BufferSegment()
	{
		// New segments get their own 8192-byte array, owned and not shared.
		this.data = new byte[8192];
		this.owner = true;
		this.shared = false;
	}

	BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner)
	{
		this.data = data;
		this.pos = pos;
		this.limit = limit;
		this.shared = shared;
		this.owner = owner;
	}

	/**
	 * Removes this segment from its list. Returns the next segment, or null if this was the only one.
	 */
	public final BufferSegment pop()
	{
		// A lone segment links to itself, so there is no next segment and null is returned.
		BufferSegment result = next != this ? next : null;
		prev.next = next;
		next.prev = prev;
		next = null;
		prev = null;
		return result;
	}

	/**
	 * Appends {@code segment} after this segment in the circularly-linked list. Returns the
	 * pushed segment.
	 */
	public final BufferSegment push(BufferSegment segment)
	{
		// This segment must be in a list, with non-null links. A popped segment cannot push.
		segment.prev = this;
		segment.next = next;
		next.prev = segment;
		next = segment;
		return segment;
	}

	/**
	 * Returns a new segment that shares this segment's data array.
	 */
	final BufferSegment share()
	{
		// The original is marked shared too, since both now use one array. The copy never becomes
		// owner.
		shared = true;
		return new BufferSegment(data, this.pos, this.limit, true, false);
	}

}
