/*
 * Supplies a current date as a double and an integer offset.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface ClockSource extends IHxObject {
    double getDate();

    int getOffset();

}
