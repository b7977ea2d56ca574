/*
 * Adds no members and inherits all behavior from BaseImplementation under a package-private name.
 */
package unnamed;

class DefaultImplementation extends BaseImplementation
{
	
}
