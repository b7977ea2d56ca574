// Stand-in for a piece of protobuf-lite bundled in the app (not served here): an extension of a message; only the name.
package unnamed;

public abstract class ExtensionBase<ContainingType extends ContainingMessage, Type> {
}
