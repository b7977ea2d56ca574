package unnamed;

import haxe.lang.HxObject;
import haxe.root.Xml;

/**
 * A remote mind's config as RemoteMindEnvironment.getConfig writes it:
 * {@code <mindConfig host="localhost" port="18443" mindVersion="21" serviceVersion="21"/>}.
 */
public class MindConfig2 extends HxObject implements CloudCoreConfig {
	public String mHost;
	public int mPort;
	public int mMindVersion;
	public int mServiceVersion;
	/** The body the context's requests are for, once a device is signed in to. */
	public String mBodyId;

	/** Reads a parsed config (the document or its mindConfig element); absent numbers are -1. */
	public static MindConfig2 createFrom(Xml xml) {
		Xml e = xml.nodeType == Xml.Document ? xml.firstElement() : xml;
		MindConfig2 c = new MindConfig2();
		c.mHost = e == null ? null : e.get("host");
		c.mPort = number(e, "port");
		c.mMindVersion = number(e, "mindVersion");
		c.mServiceVersion = number(e, "serviceVersion");
		return c;
	}

	private static int number(Xml e, String name) {
		try {
			return e == null || e.get(name) == null ? -1 : Integer.parseInt(e.get(name).trim());
		} catch (NumberFormatException ex) {
			return -1;
		}
	}

	@Override
	public String get_Host() {
		return mHost;
	}

	@Override
	public int get_Port() {
		return mPort;
	}

	public int get_MindVersion() {
		return mMindVersion;
	}

	public int get_ServiceVersion() {
		return mServiceVersion;
	}

	@Override
	public void set_BodyId(String bodyId) {
		mBodyId = bodyId;
	}
}
