package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in: the analytics SDK's user-property interface under the name that ExperimentSyncManager
 * (the A/B testing library's experiment sync, bundled under other names) calls it by. Only the
 * members that it calls.
 */
public interface AnalyticsClient {

    /** A user property set for an origin: its name and value. */
    class UserProperty {
        public String origin;
        public String name;
        public Object value;
    }

    void setUserProperty(UserProperty property);

    List<UserProperty> getUserProperties(String origin, String namePrefix);

    int getMaxUserProperties(String origin);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);
}
