/*
 * Keeps each certificate's PEM data, private key and expiration together in one map, keyed by the
 * string form of its CertificateConstants value, behind the shared instance that get() returns.
 * The setter stores all three at once and replaces any earlier entry; the getters wrap one stored
 * part in a one-element Array. Every method is synchronized on the instance.
 */
package com.torvatro.shared.util;

import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;

import java.util.HashMap;
import java.util.Map;

import unnamed.CertificateConstants;
import unnamed.CertificateManager;
import unnamed.TimeUtil;

/**
 * The app's certificate store: the certificates fetched for this run (SoftClientCertGet), each
 * with its private key and expiration.
 */
public class CertificateManagerImpl extends HxObject implements CertificateManager {
	private static final CertificateManagerImpl INSTANCE = new CertificateManagerImpl();

	/**
	 * Each value is {pemData, privateKey, expiration}, the order the getters and the expiry check
	 * index.
	 */
	private final Map<String, Object[]> mEntries = new HashMap<>();

	public static CertificateManagerImpl get() {
		return INSTANCE;
	}

	@Override
	public synchronized Array<Object> getCertificate(CertificateConstants cert) {
		Object[] entry = mEntries.get(Std.string(cert));
		// A certificate that was never set yields null, not an empty Array.
		return entry == null ? null : new Array<Object>(new Object[]{entry[0]});
	}

	@Override
	public synchronized Array<Object> getPrivateKey(CertificateConstants cert) {
		Object[] entry = mEntries.get(Std.string(cert));
		return entry == null ? null : new Array<Object>(new Object[]{entry[1]});
	}

	@Override
	public synchronized void setCertificateAndPrivateKeyWithExpiration(CertificateConstants cert, String pemData, String privateKey,
			Date expiration) {
		mEntries.put(Std.string(cert), new Object[]{pemData, privateKey, expiration});
	}

	@Override
	public synchronized boolean isCertificateExpired(CertificateConstants cert) {
		Object[] entry = mEntries.get(Std.string(cert));
		// An unset certificate counts as expired.
		if (entry == null) {
			return true;
		}
		Date expiration = (Date) entry[2];
		// A null expiration never expires. An expiration equal to the current UTC time already
		// counts as expired.
		return expiration != null && expiration.utcCalendar.getTimeInMillis() <= TimeUtil.getUTCTimeAsLong();
	}
}
