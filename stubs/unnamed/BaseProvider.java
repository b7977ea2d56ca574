// Stand-in for a piece of the dependency-injection code generated into the app (Dagger; not served here): the base of a generated provider with a single instance; it adds nothing that is used.
package unnamed;

abstract class BaseProvider {
}
