/*
 * One-argument Haxe function that logs a transcoder session release failure at ERROR level,
 * including the session id and the error's string form.
 */
package unnamed;

public class TranscoderErrorLogger extends haxe.lang.Function
{
	public    TranscoderErrorLogger(unnamed.TranscoderSession session)
	{
		super(1, 0);
		this.session = session;
	}
	
	
	public   unnamed.TranscoderSession session;
	
	@Override public   java.lang.Object __hx_invoke1_o(double numericArg, java.lang.Object dynamicArg)
	{
		// Takes the error from dynamicArg, or from the boxed numericArg when dynamicArg is
		// undefined, which is how the Haxe calling convention passes primitive arguments.
		com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError error = ( ( dynamicArg == haxe.lang.Runtime.undefined ) ? ((com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError) (( (java.lang.Object) (numericArg) ))) : (( (com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError) (dynamicArg) )) );
		this.session.logProgress(com.torvatro.platform.logger.DiagnosticLogLevel.ERROR, ( ( ( " Failed to release session contextId = " + this.session.mSessionId )) + " error = " ) + haxe.root.Std.string(error));
		return null;
	}
	
	
}
