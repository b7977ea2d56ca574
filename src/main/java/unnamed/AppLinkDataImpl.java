/*
 * Holds the data for one app link: a launch URL, a name, an image asset and an image position. It
 * exposes this data through the AppLinkData getters and through the Haxe runtime's reflective
 * field access. The image getters read through the two nested objects and fall back to 0 or null
 * when either object is absent. In reflection, a name that matches a field reads or writes that
 * field, a name that matches a getter yields or invokes that getter, and any other name is passed
 * to HxObject.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class AppLinkDataImpl extends HxObject implements AppLinkData
{
	/**
	 * Leaves all four fields null; __hx_createEmpty uses it so the runtime can fill the fields
	 * later through __hx_setField.
	 */
	public AppLinkDataImpl(final EmptyObject empty) {
	}

	public AppLinkDataImpl(final String launchUrl, final String name, final ImageSize imageAsset, final Dimensions imagePosition)
	{
		__hx_ctor_com_torvatro_uimodels_model_watchvideo_AppLinkDataImpl(this, launchUrl, name, imageAsset, imagePosition);
	}

	/**
	 * Shared constructor body; it stores the four arguments without any checks, so a null argument
	 * stays null and the getters then return their fallbacks.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_AppLinkDataImpl(final AppLinkDataImpl __hx_this, final String launchUrl, final String name, final ImageSize imageAsset, final Dimensions imagePosition)
	{
		__hx_this.mLaunchUrl = launchUrl;
		__hx_this.mName = name;
		__hx_this.mImageAsset = imageAsset;
		__hx_this.mImagePosition = imagePosition;
	}

	public static Object __hx_createEmpty() {
		return new AppLinkDataImpl(EmptyObject.EMPTY);
	}

	/**
	 * Arguments are positional: index 0 is the launch URL and 1 is the name, both passed through
	 * Runtime.toString; 2 must be an ImageSize and 3 a Dimensions, or the cast throws
	 * ClassCastException.
	 */
	public static Object __hx_create(final Array arr) {
		return new AppLinkDataImpl(haxe.lang.Runtime.toString(arr.__get(0)), haxe.lang.Runtime.toString(arr.__get(1)), (ImageSize)arr.__get(2), (Dimensions)arr.__get(3));
	}

	@Override
	public Object __hx_getField(final String field, final boolean strict, final boolean checkOnly, final boolean useProperties) {
		switch (field) {
			case "mImageAsset":
				return this.mImageAsset;
			case "getImageWidth":
				return new Closure(this, "getImageWidth");
			case "getLaunchUrl":
				return new Closure(this, "getLaunchUrl");
			case "mImagePosition":
				return this.mImagePosition;
			case "getName":
				return new Closure(this, "getName");
			case "mName":
				return this.mName;
			case "getImageX":
				return new Closure(this, "getImageX");
			case "getImageY":
				return new Closure(this, "getImageY");
			case "getImageHeight":
				return new Closure(this, "getImageHeight");
			case "getImageUrl":
				return new Closure(this, "getImageUrl");
			case "mLaunchUrl":
				return this.mLaunchUrl;
			default:
				break;
		}
		return super.__hx_getField(field, strict, checkOnly, useProperties);
	}

	@Override
	public void __hx_getFields(final Array<String> fields) {
		fields.push("mImagePosition");
		fields.push("mImageAsset");
		fields.push("mName");
		fields.push("mLaunchUrl");
		super.__hx_getFields(fields);
	}

	@Override
	public Object __hx_invokeField(final String field, final Array args) {
		switch (field) {
			case "getImageWidth":
				return this.getImageWidth();
			case "getLaunchUrl":
				return this.getLaunchUrl();
			case "getName":
				return this.getName();
			case "getImageX":
				return this.getImageX();
			case "getImageY":
				return this.getImageY();
			case "getImageHeight":
				return this.getImageHeight();
			case "getImageUrl":
				return this.getImageUrl();
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}

	@Override
	public Object __hx_setField(final String field, final Object value, final boolean useProperties) {
		switch (field) {
			case "mImageAsset":
				this.mImageAsset = (ImageSize)value;
				return value;
			case "mImagePosition":
				this.mImagePosition = (Dimensions)value;
				return value;
			case "mName":
				this.mName = haxe.lang.Runtime.toString(value);
				return value;
			case "mLaunchUrl":
				this.mLaunchUrl = haxe.lang.Runtime.toString(value);
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, useProperties);
	}

	@Override
	public double getImageX() {
		// With no position set, both coordinates come out as 0.0, so an unpositioned image reads
		// as (0.0, 0.0).
		return (this.mImagePosition == null) ? 0.0 : this.mImagePosition.x;
	}

	@Override
	public double getImageY() {
		return (this.mImagePosition == null) ? 0.0 : this.mImagePosition.y;
	}

	@Override
	public int getImageWidth() {
		// Width and height read 0 when there is no image asset, so callers cannot tell a missing
		// asset from a zero-sized one.
		return (this.mImageAsset == null) ? 0 : this.mImageAsset.get_width();
	}

	@Override
	public int getImageHeight() {
		return (this.mImageAsset == null) ? 0 : this.mImageAsset.get_height();
	}

	@Override
	public String getImageUrl() {
		// Unlike the size getters, this falls back to null rather than an empty string.
		return (this.mImageAsset == null) ? null : this.mImageAsset.get_url();
	}

	@Override
	public String getName() {
		return this.mName;
	}

	@Override
	public String getLaunchUrl() {
		return this.mLaunchUrl;
	}

	public String mLaunchUrl;
	public String mName;
	public ImageSize mImageAsset;
	public Dimensions mImagePosition;
}
