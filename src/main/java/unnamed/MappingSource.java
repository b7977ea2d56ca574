package unnamed;

/**
 * The input a Mapper converts.
 */
public interface MappingSource {
}
