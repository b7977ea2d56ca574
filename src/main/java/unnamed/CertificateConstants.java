package unnamed;

import haxe.lang.ParamEnum;

/**
 * Names a client certificate: MMA_CERT, the one MMA contexts use by default, or the soft client
 * certificate of one device (forBodyId).
 */
public class CertificateConstants extends ParamEnum {
	public CertificateConstants(int index, Object[] params) {
		super(index, params);
	}

	public static final CertificateConstants MMA_CERT = new CertificateConstants(0, null);

	public static CertificateConstants forBodyId(String bodyId) {
		return new CertificateConstants(1, new Object[]{bodyId});
	}

	@Override
	public String getTag() {
		return index == 0 ? "MMA_CERT" : "forBodyId";
	}
}
