package unnamed;

import com.torvatro.uimodels.model.watchvideo.WatchVideoDrmType;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;

/** A DRM license server: its URL, its DRM type and the headers its requests carry. */
public interface DrmConfiguration extends IHxObject {
	String getDrmServerUrl();

	WatchVideoDrmType getDrmServerType();

	StringMap<String> getDrmCustomHeaders();
}
