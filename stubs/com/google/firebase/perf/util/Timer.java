// Stand-in for a class of the performance-monitoring SDK (com.google.firebase:firebase-perf, not served here): a point in time that a trace starts at; only the name and its constructor.
package com.google.firebase.perf.util;

public class Timer {
	public Timer() {
	}
}
