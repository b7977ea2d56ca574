package unnamed;

import com.google.crypto.tink.proto.EncryptedKeyset;

import java.io.IOException;

/**
 * Interface for writing a keyset.
 */
public interface KeysetWriter {
  /**
   * Writes a {@link com.google.crypto.tink.proto.Keyset}.
   */
  void write(com.google.crypto.tink.proto.Keyset keyset) throws IOException;

  /** Writes an {@link EncryptedKeyset}. */
  void writeEncrypted(EncryptedKeyset keyset) throws IOException;
}
