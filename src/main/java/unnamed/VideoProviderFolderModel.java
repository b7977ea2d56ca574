package unnamed;

import com.torvatro.core.trio.UiElement;

import haxe.lang.HxObject;

/**
 * An optional My Shows folder of a video provider, as the service's UI element describes it.
 */
public class VideoProviderFolderModel extends HxObject {
	public UiElement mUiElement;

	public VideoProviderFolderModel(UiElement uiElement) {
		this.mUiElement = uiElement;
	}
}
