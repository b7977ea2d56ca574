// Stand-in for a piece of kotlinx.coroutines bundled in the app (org.jetbrains.kotlinx:kotlinx-coroutines-core is not served here; hl1 is a rename of the app's build): a job; only the name.
package unnamed;

public interface hl1 {
}
