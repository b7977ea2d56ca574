/*
 * A read-only view of an item that exposes a name and a description.
 */
package unnamed;

public interface TitledItem {

    String getName();
    String getDescription();
}
