package unnamed;

import haxe.root.Std;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 fingerprints of query keys (a request's JSON, an id...), as 32 lower-case hex digits.
 */
public final class Md5Util {
	private Md5Util() {
	}

	public static String getMd5String(Object value) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(Std.string(value).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
