package unnamed;

import haxe.lang.IHxObject;

/** Marks the video player model that the platform side holds (VideoPlayerModelImpl). */
public interface VideoPlayerModelInternal extends IHxObject {
}
