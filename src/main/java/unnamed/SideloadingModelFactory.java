package unnamed;

import haxe.lang.IHxObject;

/** Makes the download engine that BaseDownloadingService drives. */
public interface SideloadingModelFactory extends IHxObject {
	SideLoadingManager createSideloadingServiceModel(DownloadingServiceListener param);
}
