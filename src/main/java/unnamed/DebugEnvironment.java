package unnamed;

import haxe.lang.HxObject;

/**
 * The debug hooks a model may be given (the static gDebugEnv fields); none are set in this build.
 */
public class DebugEnvironment extends HxObject {
}
