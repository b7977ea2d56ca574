package unnamed;

/**
 * Data that a Haxe object carries for others without reading it.
 */
public interface OpaqueData {
}
