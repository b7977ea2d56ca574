package unnamed;

import com.torvatro.uimodels.model.persistentquerycache.ApiObjectName;
import com.torvatro.uimodels.model.persistentquerycache.CallbackGroupName;

import haxe.ds.EnumValueMap;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The persistent query cache's index, kept on disk through haxe.Serializer: the application
 * version that wrote it, each cached object's entry and each group's state.
 */
public class PqcmIndexData extends HxObject {
	public String applicationVersion;
	public EnumValueMap<ApiObjectName, FileIndexEntry> fileIndexMap;
	public EnumValueMap<CallbackGroupName, GroupIndexData> updateGroupMap;

	public PqcmIndexData(String applicationVersion) {
		this.applicationVersion = applicationVersion;
		this.fileIndexMap = new EnumValueMap<>();
		this.updateGroupMap = new EnumValueMap<>();
	}

	public PqcmIndexData(EmptyObject empty) {
	}
}
