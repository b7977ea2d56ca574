// Stand-in for a piece of a crypto library bundled in the app (not served here): makes the key schedule of a key, through the subclass, from a copy of the key.
package unnamed;

import java.security.InvalidKeyException;

abstract class BaseKeyScheduleCreator {
	final KeySchedule keySchedule;

	BaseKeyScheduleCreator(final byte[] key) throws InvalidKeyException {
		byte[] keyCopy = key.clone();
		this.keySchedule = createKeyState(keyCopy, keyCopy.length);
	}

	abstract KeySchedule createKeyState(byte[] keyCopy, int length) throws InvalidKeyException;
}
