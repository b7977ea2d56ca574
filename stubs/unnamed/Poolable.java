// Stand-in for a piece of the image-loading library bundled in the app (Glide; not served here): an object that an ObjectPool keeps for reuse; only the name.
package unnamed;

interface Poolable {
}
