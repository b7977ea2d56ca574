package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Class to manage the synchronization of experiments with the Analytics SDK */
public class ExperimentSyncManager {

    // The interface from which to get the experiment user properties to sync
    private final AnalyticsClient analytics;
    // A string that identifies the origin of the experiments
    private final String origin;

    // The maximum number of user properties that can be set at a time; cached after the first
    // call to getMaxProperties.
    private Integer maxProperties;

    /**
     * The analytics client may be null. Public methods check for that through checkSdkAvailable
     * before any call. The property limit is fetched lazily.
     */
    public ExperimentSyncManager(Context context,
                                   AnalyticsClient analytics,
                                   String origin) {
        this.analytics = analytics;
        this.origin = origin;
        this.maxProperties = null;
    }

    /** Set a user property in the Analytics SDK. */
    private void setUserProperty(AnalyticsClient.UserProperty property) {
        analytics.setUserProperty(property);
    }

    /** Set a list of experiments as conditional user properties in the Analytics SDK. */
    private void setExperimentProperties(List<Experiment> experiments) {
        // keep track of the experiments that are currently set
        Deque<AnalyticsClient.UserProperty> setProperties = new ArrayDeque<>(getStoredExperiments());
        // the limit of experiments that can be set at a time
        int maxProperties = getMaxProperties();

        for (Experiment experiment : experiments) {
            // make room while the user-property limit is reached
            while (setProperties.size() >= maxProperties) {
                // remove the oldest experiment but ignore the null-pointer warning
                //noinspection ConstantConditions
                clearProperty(setProperties.pollFirst().name);
            }

            // set new experiment and add to properties to monitor
            AnalyticsClient.UserProperty property = experiment.toUserProperty(origin);
            setUserProperty(property);
            // New properties go to the tail, so they are evicted after everything that was stored
            // earlier.
            setProperties.offer(property);
        }
    }

    /** Helper method to convert map representations to type safe experiments. */
    private static List<Experiment> parseExperiments(List<Map<String, String>> experimentMaps)
            throws ExperimentException {
        List<Experiment> experiments = new ArrayList<>();
        for (Map<String, String> experimentMap : experimentMaps) {
            experiments.add(Experiment.parse(experimentMap));
        }
        return experiments;
    }

    /** Get the experiment properties currently set in the Analytics SDK for this origin. */
    private List<AnalyticsClient.UserProperty> getStoredExperiments() {
        return analytics.getUserProperties(origin, "");
    }

    /** Filter out experiments which are already set. */
    private ArrayList<Experiment> filterNewExperiments(List<Experiment> providedExperiments,
                                                         Set<String> setExperimentNames) {
        ArrayList<Experiment> newExperiments = new ArrayList<>();
        for (Experiment e : providedExperiments) {
            if (!setExperimentNames.contains(e.getName())) {
                newExperiments.add(e);
            }
        }
        return newExperiments;
    }

    /**
     * Filter out experiments which need to be removed because they no longer appear in the list of
     * provided experiments.
     */
    private ArrayList<AnalyticsClient.UserProperty> filterStaleProperties(
            List<AnalyticsClient.UserProperty> properties,
            Set<String> newExperimentNames) {
        ArrayList<AnalyticsClient.UserProperty> staleProperties = new ArrayList<>();
        for (AnalyticsClient.UserProperty property : properties) {
            if (!newExperimentNames.contains(property.name)) {
                staleProperties.add(property);
            }
        }
        return staleProperties;
    }

    /** Get the maximum number of user properties the Analytics SDK will accept. */
    private int getMaxProperties() {
        // Fetched once per instance and never refreshed, so a later change in the SDK limit is not
        // seen.
        if (this.maxProperties == null)
            this.maxProperties = analytics.getMaxUserProperties(origin);
        return this.maxProperties;
    }

    /** Remove a property from the Analytics SDK. */
    private void clearProperty(String name) {
        analytics.clearConditionalUserProperty(name, null, null);
    }

    /** Remove the given properties from the Analytics SDK. */
    private void clearProperties(Collection<AnalyticsClient.UserProperty> stalePropertiesToRemove) {
        for (AnalyticsClient.UserProperty violator : stalePropertiesToRemove) {
            clearProperty(violator.name);
        }
    }

    /**
     * Synchronize the provided experiment list with the Analytics SDK: new experiments are added,
     * and experiments which are currently set but are absent from the provided list are removed.
     * Experiments which are already set are left as they are.
     */
    private void syncExperiments(List<Experiment> providedExperiments)
            throws ExperimentException {
        // clear everything when the provided list is empty
        if (providedExperiments.isEmpty()) {
            clearExperiments();
            return;
        }
        // map experiment list to set of names
        Set<String> newExperimentNames = new HashSet<>();
        for (Experiment e : providedExperiments) {
            newExperimentNames.add(e.getName());
        }
        // get properties we currently have set in the Analytics SDK
        List<AnalyticsClient.UserProperty> presentProperties = getStoredExperiments();
        // map present properties to a set of names
        Set<String> presentExperimentNames = new HashSet<>();
        for (AnalyticsClient.UserProperty p : presentProperties) {
            presentExperimentNames.add(p.name);
        }
        // remove properties with names which are absent from the list of provided experiments
        clearProperties(filterStaleProperties(presentProperties, newExperimentNames));
        // set any provided experiments which aren't already set in the Analytics SDK
        setExperimentProperties(filterNewExperiments(providedExperiments, presentExperimentNames));
    }

    /** Throw if the Analytics SDK is not available. */
    private void checkSdkAvailable() throws ExperimentException {
        if (this.analytics == null) {
            throw new ExperimentException(
                    "The Analytics SDK is not available. Please check that the Analytics SDK is " +
                    "included in your app dependencies.");
        }
    }

    /** Clear all experiments set for this origin from the Analytics SDK. */
    public void clearExperiments() throws ExperimentException {
        checkSdkAvailable();
        clearProperties(getStoredExperiments());
    }

    /** Replace all experiments with the given list. */
    public void replaceExperiments(List<Map<String, String>> replacementExperiments)
            throws ExperimentException {
        checkSdkAvailable();

        // validate replacementExperiments isn't null
        if (replacementExperiments == null) {
            // This check runs after the SDK check, so a missing SDK is reported first.
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }

        // convert experiments to list of extracted experiments
        List<Experiment> parsedReplacementExperiments = parseExperiments(replacementExperiments);

        syncExperiments(parsedReplacementExperiments);
    }
}
