/*
 * One-argument Haxe callback that records on ParentalControlSettingsModel2 whether the user
 * applied parental control settings. It logs the outcome, and when the flag is false it turns
 * parental control off with the owner's default PIN.
 */
package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.Function;
import haxe.lang.Runtime;
import haxe.root.Array;

public class DpcAppliedCallback extends Function {
    public ParentalControlSettingsModel2 owner;

    public DpcAppliedCallback(ParentalControlSettingsModel2 a) {
        super(1, 0);
        this.owner = a;
    }

    @Override
    public Object __hx_invoke1_o(double x, Object x1) {
        // A Haxe Bool may arrive in the double slot with x1 set to undefined; either way
        // Runtime.toBool converts it.
        boolean dpc = x1 == Runtime.undefined ? Runtime.toBool(x) : Runtime.toBool(x1);

        // The flag is stored before branching, so it is already false when turnOff runs.
        this.owner.mIsDPCAppliedByUser = dpc;
        if (!dpc) {
            Runtime.callField(
                    Logger.get(),
                    "log",
                    new Array(
                            new Object[]{LogLevel.INFO, "ParentalControlSettingsModelImpl", "Disable PC"}
                    )
            );
            this.owner.turnOff(this.owner.getDefaultPcPin());
        } else {
            Runtime.callField(
                    Logger.get(),
                    "log",
                    new Array(
                            new Object[]{LogLevel.INFO, "ParentalControlSettingsModelImpl", "PC settings applied by user"}
                    )
            );
        }

        return null;
    }
}
