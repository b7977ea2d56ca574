package unnamed;

import haxe.lang.IHxObject;

/**
 * Attribute values of the account's features, by feature and attribute name.
 */
public interface FeatureAttributeModel extends IHxObject {
	String getValue(String featureName, String attributeName);

	void destroy();
}
