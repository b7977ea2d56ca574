/*
 * Declares, as an Android binder IInterface, eighteen calls that take zzas, zzp, zzkq and zzaa
 * values, Bundles and plain strings. Most return nothing, five return lists of zzkq or zzaa, one
 * returns a byte array and one a String. Because it extends IInterface, implementers also supply
 * asBinder, which ties the interface to a Binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public interface RemoteMeasurementService extends IInterface {
    void sendEvent(zzas event, zzp app);

    List<zzkq> getUserAttributes(String id, String origin, String filter, boolean includeAll);

    void processApp(zzp app);

    /**
     * The one call that takes only a long and strings, with no zzp or other zz-prefixed argument.
     */
    void recordEntry(long timestamp, String name, String label, String id);

    List<zzkq> getUserAttributesForApp(zzp app, boolean includeAll);

    void registerApp(zzp app);

    void sendBundle(Bundle bundle, zzp app);

    void sendEventForPackage(zzas event, String id, String origin);

    byte[] encodeEvent(zzas event, String id);

    void resetApp(zzp app);

    void refreshApp(zzp app);

    List<zzaa> getConditionalPropertiesForApp(String origin, String name, zzp app);

    String getAppIdentifier(zzp app);

    void setConditionalPropertyForApp(zzaa property, zzp app);

    List<zzkq> getUserAttributesWithApp(String origin, String name, boolean includeAll, zzp app);

    List<zzaa> getConditionalProperties(String id, String origin, String name);

    void setConditionalProperty(zzaa property);

    void setUserAttribute(zzkq attribute, zzp app);
}
