package unnamed;

import com.torvatro.uimodels.model.parentalcontrol.ParentalControlState;

import haxe.lang.IHxObject;

/**
 * The body's parental control: on or off, what it hides and blocks, and the limits per rating type.
 */
public interface ParentalControlSettingsModel extends IHxObject {
	void start();

	void destroy();

	boolean isReady();

	void setListener(ModelListener3 listener);

	void addResponseListener(ParentalControlListener2 listener);

	void removeResponseListener(ParentalControlListener2 listener);

	ParentalControlState getState();

	boolean getHideAdult();

	boolean isUnratedTvBlocked();

	boolean isUnratedMovieBlocked();

	RatingTypeModelList getRatingTypeModelList();

	/** The body id the parental control PIN belongs to; null without a device. */
	String getPinIdentifier();

	/** Whether the PIN is asked for every blocked showing, even after it was given once. */
	boolean getAlwaysRequirePin();

	/** Has the DVR check the PIN; the response listeners hear how it went. */
	void challengePin(String pin);
}
