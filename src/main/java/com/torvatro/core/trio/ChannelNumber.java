package com.torvatro.core.trio;

/** A channel number: major, and minor or -1 when there is none. Text form "5" or "5-1". */
public final class ChannelNumber {
	private final int mMajor;
	private final int mMinor;

	public ChannelNumber(int major, Integer minor) {
		mMajor = major;
		mMinor = minor == null ? -1 : minor;
	}

	/** Reads "5", "5-1" or "5.1"; null for null, empty or non-numeric text. */
	public static ChannelNumber parse(String text) {
		if (text == null) return null;
		String[] parts = text.trim().split("[-.]");
		try {
			if (parts.length == 1) return new ChannelNumber(Integer.parseInt(parts[0]), null);
			if (parts.length == 2) return new ChannelNumber(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
		} catch (NumberFormatException e) {
			return null;
		}
		return null;
	}

	public int get_major() {
		return mMajor;
	}

	public int get_minor() {
		return mMinor;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChannelNumber && ((ChannelNumber) o).mMajor == mMajor && ((ChannelNumber) o).mMinor == mMinor;
	}

	@Override
	public int hashCode() {
		return mMajor * 1009 + mMinor;
	}

	@Override
	public String toString() {
		return mMinor < 0 ? Integer.toString(mMajor) : mMajor + "-" + mMinor;
	}
}
