/*
 * Supplies the open, close and type hooks that AbstractContentUriLoader declares, so that a
 * content URI is read in read-only mode as a ParcelFileDescriptor.
 */
package unnamed;

public class ContentUriFileLoader extends unnamed.AbstractContentUriLoader<android.os.ParcelFileDescriptor> {
    public ContentUriFileLoader(android.content.ContentResolver resolver, android.net.Uri uri) {
        super(resolver, uri);
        
    }
    
    
    @Override public java.lang.Class<android.os.ParcelFileDescriptor> getDescriptorClass() {
        return android.os.ParcelFileDescriptor.class;
    }
    
    
    @Override protected void closeDescriptor(android.os.ParcelFileDescriptor descriptor) throws java.io.IOException {
        descriptor.close();
    }
    
    
    @Override protected android.os.ParcelFileDescriptor openDescriptor(android.net.Uri uri, android.content.ContentResolver resolver) throws java.io.FileNotFoundException {
        android.content.res.AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
        // A null asset descriptor becomes a FileNotFoundException that names the URI, so callers
        // see one failure type whether the resolver throws or returns null.
        if (( assetFileDescriptor == null )) {
            throw new java.io.FileNotFoundException(( "FileDescriptor is null for: " + uri ));
        }
        
        return assetFileDescriptor.getParcelFileDescriptor();
    }
    
    
}
