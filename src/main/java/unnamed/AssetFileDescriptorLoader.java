/*
 * Opens a read-only AssetFileDescriptor for a content Uri through a ContentResolver as one
 * concrete result type of AbstractContentUriLoader. The base class supplies the resolver and Uri
 * and calls the open and release hooks defined here.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends AbstractContentUriLoader<AssetFileDescriptor>
{
    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri contentUri)
    {
        super(contentResolver, contentUri);
    }

    @Override
    public Class<AssetFileDescriptor> getResultClass()
    {
        return AssetFileDescriptor.class;
    }

    @Override
    protected void releaseResult(AssetFileDescriptor result) throws IOException
    {
        result.close();
    }

    @Override
    protected AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException
    {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null)
        {
            // openAssetFileDescriptor can return null instead of throwing, so that case becomes a
            // FileNotFoundException and callers handle a single failure path.
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        return descriptor;
    }
}
