// Stand-in for a class of org.jetbrains.kotlinx:kotlinx-coroutines-core 1.3.3 (not served here): whether a task may block its thread.
package kotlinx.coroutines.scheduling;

public enum TaskMode {
	NON_BLOCKING,
	PROBABLY_BLOCKING
}
