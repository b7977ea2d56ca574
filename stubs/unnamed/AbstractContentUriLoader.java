// Stand-in for a piece of the image-loading library bundled in the app (Glide; not served here): loads a content URI through the resolver. The two loaders (copies of the library's) name two members differently (getResultClass/getDescriptorClass, releaseResult/closeDescriptor): each name calls the other, and each loader overrides one of them.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class AbstractContentUriLoader<T> {
	final ContentResolver contentResolver;
	final Uri uri;

	public AbstractContentUriLoader(ContentResolver contentResolver, Uri uri) {
		this.contentResolver = contentResolver;
		this.uri = uri;
	}

	protected abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

	/** The class of what is loaded. */
	public Class<T> getResultClass() {
		return getDescriptorClass();
	}

	public Class<T> getDescriptorClass() {
		return getResultClass();
	}

	/** Releases what was loaded. */
	protected void releaseResult(T result) throws IOException {
		closeDescriptor(result);
	}

	protected void closeDescriptor(T result) throws IOException {
		releaseResult(result);
	}
}
