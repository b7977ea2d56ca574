package unnamed;

import com.torvatro.uimodels.model.persistentquerycache.ServiceApiObjectType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The index entry of one cached service object: how it is stored and which request and version
 * produced it.
 */
public class FileIndexEntry extends HxObject {
	public ServiceApiObjectType objectType;
	public String requestFingerprint;
	public String serviceObjectVersion;

	public FileIndexEntry(ServiceApiObjectType objectType, String requestFingerprint, String serviceObjectVersion) {
		this.objectType = objectType;
		this.requestFingerprint = requestFingerprint;
		this.serviceObjectVersion = serviceObjectVersion;
	}

	public FileIndexEntry(EmptyObject empty) {
	}
}
