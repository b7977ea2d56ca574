// Stand-in for a class of the performance-monitoring SDK (com.google.firebase:firebase-perf, not served here): a network request metric; only the name.
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
