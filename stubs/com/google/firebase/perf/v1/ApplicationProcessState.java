// Stand-in for a class of the performance-monitoring SDK (com.google.firebase:firebase-perf, not served here): the app's process state (foreground or background) that a metric is logged with; only the name.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
}
