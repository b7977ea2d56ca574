// Stand-in for a class of the measurement SDK (com.google.android.gms:play-services-measurement, not served here; its zz names are renames of one build): only the name, which RemoteMeasurementService passes across its binder interface.
package com.google.android.gms.measurement.internal;

public class zzaa {
}
