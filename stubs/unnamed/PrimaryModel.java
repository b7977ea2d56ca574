// Stand-in for a piece of the data-transport runtime bundled in the app (not served here): the wall clock, in milliseconds since the epoch.
package unnamed;

public class PrimaryModel implements BaseModel {
	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}
}
