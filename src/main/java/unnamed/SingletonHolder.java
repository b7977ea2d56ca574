/*
 * Holds one BaseProvider subclass instance, built during class initialization; the private
 * constructor blocks any other instance.
 */
package unnamed;

final class SingletonHolder extends unnamed.BaseProvider {
    private SingletonHolder() {
    }
    
    
    static final unnamed.SingletonHolder INSTANCE;
    
    static {
        INSTANCE = new unnamed.SingletonHolder();
    }
    
}
