/*
 * Enumerates service request kinds as a ParamEnum. There are five fixed constants with indexes 0
 * to 4 and no parameters, plus forString, which builds index-5 values carrying the given string.
 * getTag maps an index to its name through TAG_NAMES, so the array order must match the
 * constructor indexes.
 */
package unnamed;

import haxe.lang.ParamEnum;

public class ServiceRequestType extends ParamEnum {
   public static final String[] TAG_NAMES = new String[]{"AUTHENTICATION_CONFIGURATION_GET", "BODY_AUTHENTICATE", "SERVICE_LOGIN", "SOFT_CLIENT_CERT_GET", "MULTI_FEATURE_SEARCH", "BODY_CONFIG_SEARCH"};
   public static final ServiceRequestType AUTHENTICATION_CONFIGURATION_GET = new ServiceRequestType(0, null);
   public static final ServiceRequestType BODY_AUTHENTICATE = new ServiceRequestType(1, null);
   public static final ServiceRequestType SERVICE_LOGIN = new ServiceRequestType(2, null);
   public static final ServiceRequestType SOFT_CLIENT_CERT_GET = new ServiceRequestType(3, null);
   public static final ServiceRequestType MULTI_FEATURE_SEARCH = new ServiceRequestType(4, null);

   public ServiceRequestType(int i, Object[] values) {
      super(i, values);
   }

   public static ServiceRequestType forString(String str) {
      return new ServiceRequestType(5, new Object[]{str});
   }

   @Override
   public String getTag() {
      return TAG_NAMES[this.index];
   }
}
