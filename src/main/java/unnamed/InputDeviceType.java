/*
 * Enum-like value whose tag is looked up in tagNames by index. puck is built with index 1, so it
 * reports "Puck", and any index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import haxe.lang.ParamEnum;

public class InputDeviceType extends ParamEnum
{

    public InputDeviceType(int i, java.lang.Object aobj[])
    {
        super(i, aobj);
    }

    public static final InputDeviceType puck = new InputDeviceType(1, null);

    public static final String tagNames[] = {
        "Stick",
        "Puck"
    };

    @Override
    public String getTag()
    {
        return tagNames[index];
    }

}
