package unnamed;

import java.security.GeneralSecurityException;

/**
 * Implementations signal failure with GeneralSecurityException rather than by returning null.
 */
public interface ByteTransform {
	/**
	 * @return transformed bytes
	 * @throws GeneralSecurityException when the bytes cannot be transformed
	 **/
	byte[] transform(final byte[] source, final int opmode) throws GeneralSecurityException;
	
	
}
