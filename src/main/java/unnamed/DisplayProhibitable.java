package unnamed;

import haxe.lang.IHxObject;

/**
 * Something that can prohibit itself from displaying anything.
 */
public interface DisplayProhibitable extends IHxObject {

    /**
     * Starts or stops prohibiting display.
     *
     * @param doProhibition True when the class should prohibit itself from
     *                      drawing
     */
    void prohibitDisplay(boolean doProhibition);

}
