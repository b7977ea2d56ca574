/*
 * One-argument function that extracts a positive status code from a transcoder request error and
 * otherwise rethrows the error wrapped in a runtime exception.
 */
package unnamed;

public class TranscoderErrorCodeFunction extends haxe.lang.Function
{
	public TranscoderErrorCodeFunction()
	{
		super(1, 1);
	}
	
	
	@Override public  double __hx_invoke1_f(double errorNumber, java.lang.Object errorData)
	{
		// When no object argument is supplied, the numeric argument becomes the value to inspect;
		// it then fails the instanceof check and is rethrown.
		if ( ( errorData == haxe.lang.Runtime.undefined ) )
		{
			errorData = errorNumber;
		}
		
		
		if (( errorData instanceof com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError ))
		{
			com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError error = ( ( com.torvatro.uimodels.stream.setup.impl.TranscoderHttpRequestError ) (errorData) );
			switch (error.index)
			{
				// Only constructor index 0 has its first parameter read as a code; a value of 0 or
				// -1 is rethrown.
				case 0:
				{
					int code = haxe.lang.Runtime.toInt(error.params[0]);
					// Any positive status code is returned
					if (( code > 0 ))
					{
						return code;
					}
					else
					{
						throw haxe.lang.HaxeException.wrap(errorData);
					}
					
				}
				
				
				default:
				{
					throw haxe.lang.HaxeException.wrap(errorData);
				}
				
			}
			
		}
		else
		{
			throw haxe.lang.HaxeException.wrap(errorData);
		}
		
	}
	
	
	public static unnamed.TranscoderErrorCodeFunction instance;
	
}
