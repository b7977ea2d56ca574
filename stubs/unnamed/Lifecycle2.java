// Stand-in for a piece of the image-loading library bundled in the app (Glide; not served here): hears the start, stop and destruction of the screen it belongs to.
package unnamed;

public interface Lifecycle2 {
	void onStart();

	void onStop();

	void onDestroy();
}
