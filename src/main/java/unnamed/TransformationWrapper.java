/*
 * Applies a Glide Bitmap transformation to an animated GIF drawable. transform runs the wrapped
 * transformation once on the first frame, registers both the transformation and the resulting
 * frame on the GifDrawable, and returns the same resource it received. Disk-cache keys, equals and
 * hashCode all come from the wrapped transformation, so two wrappers around equal transformations
 * count as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class TransformationWrapper implements Transformation<GifDrawable>
{
	private final Transformation<Bitmap> wrappedTransformation;
	
	public TransformationWrapper(Transformation<Bitmap> wrappedTransformation)
	{
		// A null transformation fails here through checkNotNull instead of later inside transform.
		this.wrappedTransformation = Preconditions.checkNotNull(wrappedTransformation);
	}
	
	
	@Override
	public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight)
	{
		GifDrawable gifDrawable = resource.get();
		BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
		Bitmap firstBitmap = gifDrawable.getFirstFrame();
		// The first frame is wrapped in a pooled BitmapResource so the Bitmap-only transformation
		// can accept it.
		Resource<Bitmap> targetResource = new BitmapResource(firstBitmap, bitmapPool);
		Resource<Bitmap> resolvedResource = this.wrappedTransformation.transform(context, targetResource, outWidth, outHeight);
		// recycle() is called on the original target only when the transformation returned a different
		// resource. The returned resource is read below in both cases.
		if (!targetResource.equals(resolvedResource))
		{
			targetResource.recycle();
		}
		
		Bitmap transformedFirstFrame = resolvedResource.get();
		gifDrawable.setFrameTransformation(this.wrappedTransformation, transformedFirstFrame);
		// Returns the original GIF resource; the change is carried by the frame transformation set
		// on its drawable.
		return resource;
	}
	
	
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest)
	{
		this.wrappedTransformation.updateDiskCacheKey(messageDigest);
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof TransformationWrapper)
		{
			TransformationWrapper that = ((TransformationWrapper) (o) );
			return this.wrappedTransformation.equals(that.wrappedTransformation);
		}
		
		return false;
	}
	
	
	@Override
	public int hashCode()
	{
		return this.wrappedTransformation.hashCode();
	}
	
	
}
