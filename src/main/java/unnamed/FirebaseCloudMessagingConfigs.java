/*
 * Holds Firebase Cloud Messaging push settings in the Haxe object model: the sender id goes to the
 * PushNotificationConfigs base, and this class adds an API key and a project id. Construction
 * takes two steps: the Java constructor first builds an empty base, then the static __hx_ctor
 * helper fills in the parent fields and then its own. The reflective hooks let the Haxe runtime
 * read, write and list apiKey and projectId by name, and pass any other name to the base class.
 */
package unnamed;

public class FirebaseCloudMessagingConfigs extends unnamed.PushNotificationConfigs {
    /**
     * Empty construction path used by __hx_createEmpty: it ignores its argument and sets no
     * fields, so apiKey and projectId stay null.
     */
    public FirebaseCloudMessagingConfigs(haxe.lang.EmptyObject empty) {
        super(haxe.lang.EmptyObject.EMPTY);
    }
    
    
    public FirebaseCloudMessagingConfigs(java.lang.String senderId, java.lang.String apiKey, java.lang.String projectId) {
        super(haxe.lang.EmptyObject.EMPTY);
        FirebaseCloudMessagingConfigs.__hx_ctor_com_torvatro_platform_app_FirebaseCloudMessagingConfigs(this, senderId, apiKey, projectId);
    }
    
    
    /**
     * The parent helper runs first, so the base holds the sender id before this class assigns its
     * own two fields.
     */
    public static void __hx_ctor_com_torvatro_platform_app_FirebaseCloudMessagingConfigs(unnamed.FirebaseCloudMessagingConfigs configs, java.lang.String senderId, java.lang.String apiKey, java.lang.String projectId) {
        unnamed.PushNotificationConfigs.__hx_ctor_com_torvatro_platform_app_PushNotificationConfigs(configs, senderId);
        configs.apiKey = apiKey;
        configs.projectId = projectId;
    }
    
    
    public static java.lang.Object __hx_createEmpty() {
        return new unnamed.FirebaseCloudMessagingConfigs(haxe.lang.EmptyObject.EMPTY);
    }
    
    
    /**
     * Builds from a positional array: element 0 is the sender id, 1 the API key and 2 the project
     * id, each passed through Runtime.toString, so the order is fixed.
     */
    public static java.lang.Object __hx_create(haxe.root.Array arr) {
        return new unnamed.FirebaseCloudMessagingConfigs(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)), haxe.lang.Runtime.toString(arr.__get(2)));
    }
    
    
    public java.lang.String apiKey;
    
    public java.lang.String projectId;
    
    /**
     * The hash comparison is only a quick prefilter; equals confirms the exact name, so a
     * different string with the same hash falls through to the base class.
     */
    @Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        int tmp = field.hashCode();
        if ((tmp == -1411301915)) {
            if (field.equals("apiKey")) {
                return this.apiKey;
            }
            
        }
        else if ((tmp == -894832108)) {
            if (field.equals("projectId")) {
                return this.projectId;
            }
            
        }
        
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }
    
    
    /**
     * This class pushes its own names before the base adds its names, so projectId and apiKey come
     * before the inherited fields in the list.
     */
    @Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
        baseArr.push("projectId");
        baseArr.push("apiKey");
        super.__hx_getFields(baseArr);
    }
    
    
    /**
     * Stores the string form of value but returns the original object, e.g. setting apiKey to 42
     * stores "42" and returns the boxed 42; unknown names go to the base.
     */
    @Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
        int tmp = field.hashCode();
        if ((tmp == -1411301915)) {
            if (field.equals("apiKey")) {
                this.apiKey = haxe.lang.Runtime.toString(value);
                return value;
            }
            
        }
        else if ((tmp == -894832108)) {
            if (field.equals("projectId")) {
                this.projectId = haxe.lang.Runtime.toString(value);
                return value;
            }
            
        }
        
        return super.__hx_setField(field, value, handleProperties);
    }
    
    
}
