package unnamed;

import haxe.lang.IHxObject;
import haxe.root.Array;
import haxe.root.Date;

/**
 * Keeps client certificates and their private keys, by CertificateConstants.
 */
public interface CertificateManager extends IHxObject {
	/** The certificate chain (PEM blocks), or null when none is kept. */
	Array<Object> getCertificate(CertificateConstants cert);

	/** The private key (PEM), or null when none is kept. */
	Array<Object> getPrivateKey(CertificateConstants cert);

	void setCertificateAndPrivateKeyWithExpiration(CertificateConstants cert, String pemData, String privateKey, Date expiration);

	/** True when none is kept, or it has expired. */
	boolean isCertificateExpired(CertificateConstants cert);
}
