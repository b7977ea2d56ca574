/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length. recycle is
 * empty, so the array stays as it was.
 */
package unnamed;

public class ByteArrayResource implements com.bumptech.glide.load.engine.Resource<byte[]>
{
	public ByteArrayResource(byte[] byteArray)
	{
		this.data = com.bumptech.glide.util.Preconditions.checkNotNull(byteArray);
	}
	
	
	private final byte[] data;
	@Override public byte[] get()
	{
		return this.data;
	}
	
	
	@Override public java.lang.Class<byte[]> getResourceClass()
	{
		return byte[].class;
	}
	
	
	@Override public int getSize()
	{
		return this.data.length;
	}
	
	
	@Override public void recycle()
	{
	}
	
	
}
