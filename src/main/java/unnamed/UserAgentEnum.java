/*
 * Haxe enum value whose tag is TAGS[index], one of two names.
 */
package unnamed;

public class UserAgentEnum extends   haxe.lang.ParamEnum  {
	 
	protected UserAgentEnum () {
		super(0, null);
	}
  
	@Override
	public String getTag() {
		return TAGS[ index ];
	}
	
	final public static String[] TAGS = new String[] { 
		"Mozilla",  	/* Mozilla */
		"Unknown"  		/* Unknown */
	};
	
}
