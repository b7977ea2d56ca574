/*
 * An extension type that adds no members of its own to ExtensionBase.
 */
package unnamed;

public final class GeneratedExtension<ContainingType extends ContainingMessage, Type> extends ExtensionBase<ContainingType, Type> {}
