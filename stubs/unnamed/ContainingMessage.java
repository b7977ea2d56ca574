// Stand-in for a piece of protobuf-lite bundled in the app (not served here): a message that can carry extensions; only the name.
package unnamed;

public interface ContainingMessage {
}
