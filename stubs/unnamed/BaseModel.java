// Stand-in for a piece of the data-transport runtime bundled in the app (not served here): a clock, in milliseconds.
package unnamed;

public interface BaseModel {
	long getTime();
}
