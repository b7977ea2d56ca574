package unnamed;

import java.util.Map;

/**
 * Stand-in: one A/B testing experiment as ExperimentSyncManager reads it from a map (the keys that
 * the served firebase-abt library reads), and the user property that it sets for it.
 */
public final class Experiment {
    private final String name;
    private final String variant;

    private Experiment(String name, String variant) {
        this.name = name;
        this.variant = variant;
    }

    public static Experiment parse(Map<String, String> map) throws ExperimentException {
        String name = map.get("experimentId");
        String variant = map.get("variantId");
        if (name == null || variant == null) {
            throw new ExperimentException("The experiment map lacks experimentId or variantId.");
        }
        return new Experiment(name, variant);
    }

    public String getName() {
        return name;
    }

    public AnalyticsClient.UserProperty toUserProperty(String origin) {
        AnalyticsClient.UserProperty property = new AnalyticsClient.UserProperty();
        property.origin = origin;
        property.name = name;
        property.value = variant;
        return property;
    }
}
