// Stand-in for a class of the performance-monitoring SDK (com.google.firebase:firebase-perf, not served here); f is a rename of the app's build: a metric of the SDK; only the name.
package com.google.firebase.perf.v1;

public class f {
}
