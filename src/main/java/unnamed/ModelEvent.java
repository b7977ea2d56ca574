/*
 * Abstract event built on EventObject, which keeps the source; subclasses must supply an id,
 * title, category and item.
 */
package unnamed;

import java.util.EventObject;

public abstract class ModelEvent extends EventObject
{

	public ModelEvent(Object source)
	{
		super(source);
	}

	public abstract String getId();

	public abstract String getTitle();

	public abstract EventCategory getCategory();

	public abstract EventItem getItem();

}
