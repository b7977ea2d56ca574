/*
 * Passes the key to BaseKeyScheduleCreator and supplies KeyStateImpl as the KeySchedule it builds.
 */
package unnamed;

import java.security.InvalidKeyException;

/** 
 * Creates a {@link KeySchedule} for a key.
 */
public final class KeyScheduleCreator extends BaseKeyScheduleCreator {
    public KeyScheduleCreator(final byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    KeySchedule createKeyState(byte[] keyCopy, int length) throws InvalidKeyException {
        return new KeyStateImpl(keyCopy, length);
    }
}
