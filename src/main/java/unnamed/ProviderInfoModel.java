package unnamed;

import haxe.lang.IHxObject;

/**
 * The contact and upsell details of the provider of a content item, as the content screen shows
 * them.
 */
public interface ProviderInfoModel extends IHxObject {
	String getCustomerSupportName();

	String getPhoneCustomerSupportNumber();

	String getPhoneUpsell();

	String getUrlUpsell();

	String getVodAppName();

	String getVodName();
}
