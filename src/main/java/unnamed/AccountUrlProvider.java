package unnamed;

/**
 * Supplies account-related URLs as strings. Each getter takes no arguments, so the implementation
 * alone picks the target.
 */
public interface AccountUrlProvider extends haxe.lang.IHxObject {
    /**
     * Get streaming device activate URL.
     * 
     */
    public java.lang.String getStreamingDeviceActivateUrl();
    
    /**
     * Get MMA account URL.
     * 
     */
    public java.lang.String getMMAAccountUrl();
    
    /**
     * Get MMA forgot password URL for phone.
     * 
     */
    public java.lang.String getMMAForgotPasswordUrlForPhone();
    
    /**
     * Get MMA forgot password URL for tablet.
     * 
     */
    public java.lang.String getMMAForgotPasswordUrlForTablet();
    
    /**
     * Get customer support URL.
     * 
     */
    public java.lang.String getSilverStreakCustomerSupportUrl();
    
    /**
     * Get activation confirmation URL.
     * 
     */
    public java.lang.String getActivationConfirmationUrl();
    
}
