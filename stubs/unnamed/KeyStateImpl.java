// Stand-in for a piece of a crypto library bundled in the app (not served here): the key state made from a copy of the key and its length.
package unnamed;

final class KeyStateImpl implements KeySchedule {
	final byte[] key;
	final int length;

	KeyStateImpl(byte[] key, int length) {
		this.key = key;
		this.length = length;
	}
}
