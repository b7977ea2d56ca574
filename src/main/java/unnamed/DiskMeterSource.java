/*
 * Supplies disk usage readings: a percentage, the meter type and free space in bytes.
 */
package unnamed;

import com.torvatro.uimodels.model.diskmeter.DiskMeterType;

import haxe.lang.IHxObject;

public interface DiskMeterSource extends IHxObject {
   int getPercentage();

   DiskMeterType getDiskMeterType();

   double getFreeBytes();
}
