/*
 * Abstract reader of a byte-array slice that may throw a protobuf parse exception.
 */
package unnamed;

public abstract class ByteInput  {
  public abstract void readFromBytes(byte[] bytes, int offset, int length) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
}
