/*
 * A push notification type that adds only its own toString to the six string fields handled by
 * PushNotification. The public six-argument constructor, create and __hx_create all end in the
 * static initializer, which passes the six strings in the same order to PushNotification's
 * initializer. The EmptyObject constructor and __hx_createEmpty skip that step. __hx_getField
 * answers only toString by name and sends every other name to the parent.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

public class FeatureStatusPushNotification extends PushNotification
{
    public FeatureStatusPushNotification(EmptyObject empty)
    {
        super(EmptyObject.EMPTY);
    }

    public FeatureStatusPushNotification(
        String payloadType,
        String metaInfoMessageId,
        String metaInfoApplicationName,
        String metaInfoMsoPartnerId,
        String metaInfoOriginRequestId,
        String transportMessageId)
    {
        super(EmptyObject.EMPTY);
        __hx_ctor_com_torvatro_platform_app_FeatureStatusPushNotification(this, payloadType, metaInfoMessageId,
            metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId, transportMessageId);
    }

    public static Object __hx_create(Array args)
    {
        // Arguments are read by position, 0 to 5, and each is converted to a string, which matches
        // the constructor's parameter order.
        return new FeatureStatusPushNotification(haxe.lang.Runtime.toString(args.__get(0)),
            haxe.lang.Runtime.toString(args.__get(1)), haxe.lang.Runtime.toString(args.__get(2)),
            haxe.lang.Runtime.toString(args.__get(3)), haxe.lang.Runtime.toString(args.__get(4)),
            haxe.lang.Runtime.toString(args.__get(5)));
    }

    public static Object __hx_createEmpty()
    {
        return new FeatureStatusPushNotification(EmptyObject.EMPTY);
    }

    public static void __hx_ctor_com_torvatro_platform_app_FeatureStatusPushNotification(
        FeatureStatusPushNotification instance,
        String payloadType,
        String metaInfoMessageId,
        String metaInfoApplicationName,
        String metaInfoMsoPartnerId,
        String metaInfoOriginRequestId,
        String transportMessageId)
    {
        PushNotification.__hx_ctor_com_torvatro_platform_app_PushNotification(instance, payloadType, metaInfoMessageId,
            metaInfoApplicationName, metaInfoMsoPartnerId, metaInfoOriginRequestId, transportMessageId);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // The hash is checked first and equals confirms the name, because different strings can
        // share a hash.
        if (field.hashCode() != -1776922004 || !field.equals("toString"))
        {
            return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
        return new Closure(this, "toString");
    }

    @Override
    public String toString()
    {
        // Example: with payloadType "x" and all other fields null, the result begins
        // "FeatureStatusPushNotification, payloadType: x, metaInfo_messageId: null", because
        // string concatenation prints null as "null".
        String str = "FeatureStatusPushNotification";
        str += ", payloadType: " + payloadType;
        str += ", metaInfo_messageId: " + metaInfoMessageId;
        str += ", metaInfo_applicationName: " + metaInfoApplicationName;
        str += ", metaInfo_msoPartnerId: " + metaInfoMsoPartnerId;
        str += ", metaInfo_originRequestId: " + metaInfoOriginRequestId;
        str += ", transportMessageId: " + transportMessageId;
        return str;
    }

    /**
     * Factory that does the same as the six-argument constructor, with the arguments in the same
     * order.
     */
    public static FeatureStatusPushNotification create(
        String payloadType,
        String metaInfoMessageId,
        String metaInfoApplicationName,
        String metaInfoMsoPartnerId,
        String metaInfoOriginRequestId,
        String transportMessageId)
    {
        return new FeatureStatusPushNotification(payloadType, metaInfoMessageId,
            metaInfoApplicationName, metaInfoMsoPartnerId,
            metaInfoOriginRequestId, transportMessageId);
    }
}
