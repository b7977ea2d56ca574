/*
 * Exposes readiness, ready and change signals, and one boolean per activatable body application.
 */
package unnamed;

import haxe.lang.IHxObject;

/**
 * Which of the body's applications (media sharing, streaming, what-to-watch) are activated.
 */
public interface ApplicationActivationModel extends IHxObject {
	boolean get_isReady();

	ReadySignal2 get_readySignal();

	ReadySignal2 get_changedSignal();

	/**
	 * The implementation returns false for the music and photo getters on a tablet, whatever the
	 * body config enables.
	 */
	boolean get_isDlnaMusicPhotosEnabled();

	boolean get_isDlnaVideoEnabled();

	boolean get_isMRSEnabled();

	boolean get_isMRVEnabled();

	boolean get_isMusicPhotosEnabled();

	boolean get_isTiVoToGoEnabled();

	boolean get_isUsbMusicPhotosEnabled();

	boolean get_isUsbVideoEnabled();

	boolean get_isWhatToWatchNowEnabled();
}
