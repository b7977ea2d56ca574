package unnamed;

import haxe.lang.IHxObject;

/** Told the results of the endpoint diagnostics that a diagnostics list runs. */
public interface EndpointDiagnosticsListener extends IHxObject {
}
