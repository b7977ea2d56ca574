/*
 * Package-private subclass of ContentModelBase that adds no members of its own.
 */
package unnamed;

class BasicContentModel extends ContentModelBase {



}
