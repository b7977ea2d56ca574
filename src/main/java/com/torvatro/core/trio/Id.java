package com.torvatro.core.trio;

/** A Trio object id such as "tivo:st.123"; equal when the text is. */
public final class Id {
	private final String mId;

	public Id(String id) {
		mId = id == null ? "" : id;
	}

	public boolean isEqual(Id other) {
		return other != null && mId.equals(other.mId);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Id && isEqual((Id) o);
	}

	@Override
	public int hashCode() {
		return mId.hashCode();
	}

	@Override
	public String toString() {
		return mId;
	}
}
