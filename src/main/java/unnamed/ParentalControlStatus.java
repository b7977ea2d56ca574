package unnamed;

import com.torvatro.core.trio.CheckParentalControlsLockResponse;

import haxe.lang.HxObject;
import haxe.lang.Runtime;

/**
 * The result of a parental-control check of what plays: the service's lock answer (9009 whether it
 * violates the controls, 9008 for how long it stays locked) and what the screen says of the
 * content (title, channel, adult, duration, on demand or not).
 */
public class ParentalControlStatus extends HxObject {
	public CheckParentalControlsLockResponse mResponse;
	public String mTitle;
	public String mChannelCallSign;
	public String mChannelNumber;
	public boolean mIsAdult;
	public boolean mIsAdultChannel;
	public boolean mIsVod;
	public int mDuration;

	public ParentalControlStatus() {
	}

	public void setResponse(CheckParentalControlsLockResponse response) {
		this.mResponse = response;
	}

	public CheckParentalControlsLockResponse getResponse() {
		return this.mResponse;
	}

	/** Whether the content breaks the controls: the answer says so (9009). */
	public boolean violates() {
		return this.mResponse != null && Runtime.toBool(this.mResponse.mFields.get(9009));
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getTitle() {
		return this.mTitle;
	}

	public void setChannelCallSign(String callSign) {
		this.mChannelCallSign = callSign;
	}

	public String getChannelCallSign() {
		return this.mChannelCallSign;
	}

	public void setChannelNumber(String number) {
		this.mChannelNumber = number;
	}

	public String getChannelNumber() {
		return this.mChannelNumber;
	}

	public void setIsAdult(boolean isAdult) {
		this.mIsAdult = isAdult;
	}

	public boolean isAdult() {
		return this.mIsAdult;
	}

	public void setIsAdultChannel(boolean isAdultChannel) {
		this.mIsAdultChannel = isAdultChannel;
	}

	public boolean isAdultChannel() {
		return this.mIsAdultChannel;
	}

	public void setIsVod(boolean isVod) {
		this.mIsVod = isVod;
	}

	public boolean isVod() {
		return this.mIsVod;
	}

	/** The content's length in seconds. */
	public void setDuration(int duration) {
		this.mDuration = duration;
	}

	public int getDuration() {
		return this.mDuration;
	}
}
