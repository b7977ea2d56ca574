package unnamed;

import com.torvatro.branding.UiDisplayAreaAssetType;

import haxe.lang.IHxObject;

/**
 * A branded title of a place in the app: which place, and the text to show.
 */
public interface UiDisplayAreaAssetContract extends IHxObject {
	UiDisplayAreaAssetType getUiDisplayAreaType();

	String getUiDisplayAreaDisplayValue();
}
