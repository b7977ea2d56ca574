/*
 * A static entry point to the video playback backend. It reports the player name and version
 * constants, lazily creates one shared VideoPlayer and one VideoInputsProvider, and answers
 * questions about DRM. getDrmDetails needs a device identifier from AppInstaller and uses it to
 * build a DrmDetails for the requested DRM type.
 */
package unnamed;

import com.torvatro.platform.video.VideoPlatformDrmType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class VideoPlatform extends HxObject 
{
	public VideoPlatform()
	{
		__hx_ctor_com_torvatro_platform_video_VideoPlatformAndroidJava(this);
	}
	
	public VideoPlatform(EmptyObject empty) {}
	
	public static Object __hx_create(Array args)
	{
		return new VideoPlatform();
	}
	
	public static Object __hx_createEmpty()
	{
		return new VideoPlatform(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_com_torvatro_platform_video_VideoPlatformAndroidJava(VideoPlatform instance) {}
	
	public static String EXOPLAYER = "ExoPlayer";
	public static String EXOPLAYER_VERSION = "2.11.6-3.7-release";

	public static String getVideoPlayerName()
	{
		return EXOPLAYER;
	}

	public static String getVideoPlayerVersion()
	{
		return EXOPLAYER_VERSION;
	}

	/**
	 * Created on the first createVideoPlayer call and returned on every later call, so all callers
	 * share one player.
	 */
	public static VideoPlayer gPlayer;

	public static VideoPlayer createVideoPlayer()
	{
		if (gPlayer == null)
		{
			gPlayer = new ExoVideoPlayer();
		}
		return gPlayer;
	}

	public static VideoInputsProvider gInputsProvider;

	public static VideoInputsProvider getVideoInputsProvider()
	{
		if (gInputsProvider == null)
		{
			gInputsProvider = new ExoVideoInputsProvider();
		}

		return gInputsProvider;
	}
	
	public static boolean supportsDrm(VideoPlatformDrmType drm)
	{
		// Only one DRM type is reported as supported, and getDrmDetails does not consult this
		// method.
		switch(drm)
		{
			case VERIMATRIX:
				return true;
			default:
				return false;
		}
	}
	
	public static DrmDetails getDrmDetails(VideoPlatformDrmType forDrm)
	{
		String drmDeviceIdentifer = AppInstaller.getDeviceUniqueIdentifier();
		// Without a non-empty device identifier, no DrmDetails can be built, so null is returned
		// for every DRM type.
		if (drmDeviceIdentifer == null || drmDeviceIdentifer.length() == 0)
		{
			return null;
		}
		
		switch(forDrm)
		{
			case VERIMATRIX:
			{
				return DrmDetails.verimatrix(drmDeviceIdentifer);
			}
			
			case PLAY_READY:
			{
				return DrmDetails.playReady(drmDeviceIdentifer);
			}
			
			case TIVO:
			{
				return DrmDetails.tivo(drmDeviceIdentifer);
			}
			
			case WIDEVINE:
			{
				return DrmDetails.widevine(drmDeviceIdentifer);
			}
			
			case WINDOWS_MEDIA:
			{
				return DrmDetails.windowsMedia(drmDeviceIdentifer);
			}
			
			case FAIR_PLAY:
			{
				return DrmDetails.fairPlay(drmDeviceIdentifer);
			}
			
			// DRM types not listed above get null, just as they do when the identifier is missing.
			default:
				return null;
		}
	}
}
