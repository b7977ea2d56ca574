package unnamed;

public interface Converter<I, O>
{
	
	public  O apply(I value);
	
}
