/*
 * A zero-argument Haxe function that, when invoked, builds a question-answer query from the stored
 * parental settings request and stores it on the target. It then hooks the target's
 * onSettingsReceived and onSettingsGetFailed methods to the query's response and error signals and
 * starts it.
 */
package unnamed;

import com.torvatro.core.trio.ParentalSettingsGet;

import haxe.lang.Closure;
import haxe.lang.Function;

public class ParentalSettingsQueryStarter extends Function
{
	public DeviceParentalControlSharedPreferenceValue target;
	public ParentalSettingsGet settingsRequest;

	public ParentalSettingsQueryStarter(ParentalSettingsGet settingsRequest, DeviceParentalControlSharedPreferenceValue target)
	{
		super(0, 0);
		this.target = target;
		this.settingsRequest = settingsRequest;
	}
	
	@Override
	public Object __hx_invoke0_o()
	{
		target.mPCSettingsGetQuery = QueryFactory2.get_factory().createQuestionAnswer(this.settingsRequest, "DeviceParentalControlSharedPreferenceValue", null, null);
		// Both handlers are added before start(), so they are in place when the query begins.
		target.mPCSettingsGetQuery.get_responseSignal().add(new Closure(target, "onSettingsReceived"));
		target.mPCSettingsGetQuery.get_errorSignal().add(new Closure(target, "onSettingsGetFailed"));
		target.mPCSettingsGetQuery.start(null, null);
		return null;
	}

}
