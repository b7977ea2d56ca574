/*
 * Holds an audio track's language together with a freeform name, and exposes both through
 * AudioTrackLanguageModelApi. The constructor routes through a static Haxe-style initializer that
 * stores its two arguments. getFreeformName only yields the stored name when the language is
 * NAMED. The __hx_* overrides let Haxe dynamic code read, write, list and invoke these members by
 * string name, and fall back to HxObject for any other name.
 */
package unnamed;

public class AudioTrackLanguageModel extends haxe.lang.HxObject implements unnamed.AudioTrackLanguageModelApi
{
	public    AudioTrackLanguageModel(com.torvatro.uimodels.stream.AudioTrackLanguage lang, java.lang.String freeformName)
	{
		unnamed.AudioTrackLanguageModel.__hx_ctor_com_torvatro_uimodels_stream_AudioTrackLanguageModelImpl(this, lang, freeformName);
	}
	
	
	/**
	 * Leaves both fields null; __hx_createEmpty uses this so the runtime can build an instance
	 * without running the initializer.
	 */
	public    AudioTrackLanguageModel(final haxe.lang.EmptyObject empty)
	{
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		// Expects the language at index 0 and the name at index 1, the same order as the
		// constructor parameters.
		return new unnamed.AudioTrackLanguageModel(( (com.torvatro.uimodels.stream.AudioTrackLanguage) (arr.__get(0)) ), haxe.lang.Runtime.toString(arr.__get(1)));
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new unnamed.AudioTrackLanguageModel(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Stores the arguments as given, with no null checks, so a null language or name is kept as
	 * null.
	 */
	public static  void __hx_ctor_com_torvatro_uimodels_stream_AudioTrackLanguageModelImpl(final unnamed.AudioTrackLanguageModel model, final com.torvatro.uimodels.stream.AudioTrackLanguage lang, final java.lang.String freeformName)
	{
		model.mLanguage = lang;
		model.mFreefromName = freeformName;
	}
	
	
	public  com.torvatro.uimodels.stream.AudioTrackLanguage mLanguage;
	
	public  java.lang.String mFreefromName;
	
	@Override public   com.torvatro.uimodels.stream.AudioTrackLanguage getLanguage()
	{
		return this.mLanguage;
	}
	
	
	/**
	 * Returns the stored name only for NAMED, so any other language gives null even when a
	 * freeform name was passed in.
	 */
	@Override public   java.lang.String getFreeformName()
	{
		if (( this.mLanguage == com.torvatro.uimodels.stream.AudioTrackLanguage.NAMED )) 
		{
			return this.mFreefromName;
		}
		 else 
		{
			return null;
		}
		
	}
	
	
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mFreefromName":
			{
				return this.mFreefromName;
			}
			
			
			// Method names return a bound Closure rather than a value, so the caller can invoke
			// the method later through the Haxe runtime.
			case "getFreeformName":
			{
				return new haxe.lang.Closure(this, "getFreeformName");
			}
			
			
			case "mLanguage":
			{
				return this.mLanguage;
			}
			
			
			case "getLanguage":
			{
				return new haxe.lang.Closure(this, "getLanguage");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "getLanguage":
			{
				return this.getLanguage();
			}
			
			
			case "getFreeformName":
			{
				return this.getFreeformName();
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors)
	{
		switch (field)
		{
			case "mLanguage":
			{
				this.mLanguage = ( (com.torvatro.uimodels.stream.AudioTrackLanguage) (value) );
				return value;
			}
			
			
			case "mFreefromName":
			{
				// Converts the incoming value with Runtime.toString instead of a plain cast, so a
				// non-string value is stored as its string form.
				this.mFreefromName = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	/**
	 * Adds this class's two field names first, then lets the superclass append its own.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mFreefromName");
		baseArr.push("mLanguage");
		super.__hx_getFields(baseArr);
	}
	
	
}
