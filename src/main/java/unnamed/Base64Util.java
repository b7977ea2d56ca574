package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 of UTF-8 text, and the encryption of saved secrets (the password): AES-GCM under a key
 * made once for this install and kept in the preference store, written as Base64 of IV and
 * ciphertext.
 */
public class Base64Util {
	static final String KEY_PREF = "secretKey";

	public static String base64encodeString(String s) {
		return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	/** null when s is not Base64. */
	public static String base64decodeString(String s) {
		try {
			return s == null ? null : new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static String encryptString(String s) {
		if (s == null) {
			return null;
		}
		try {
			byte[] iv = new byte[12];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
			byte[] sealed = cipher.doFinal(s.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[iv.length + sealed.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(sealed, 0, out, iv.length, sealed.length);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES-GCM unavailable", e);
		}
	}

	/** null when s was not made by encryptString with this install's key. */
	public static String decryptString(String s) {
		try {
			byte[] in = Base64.getDecoder().decode(s);
			if (in.length <= 12) {
				return null;
			}
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 0, 12));
			return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException | GeneralSecurityException | NullPointerException e) {
			return null;
		}
	}

	static synchronized SecretKeySpec key() {
		PreferenceStore2 prefs = AppPreferences.getSharedPreferences();
		String stored = prefs.getString(KEY_PREF, null);
		if (stored == null) {
			byte[] key = new byte[16];
			new SecureRandom().nextBytes(key);
			stored = Base64.getEncoder().encodeToString(key);
			prefs.getEditor().putString(KEY_PREF, stored, true).commit();
		}
		return new SecretKeySpec(Base64.getDecoder().decode(stored), "AES");
	}
}
