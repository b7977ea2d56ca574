package com.torvatro.uimodels.stream.setup;

import haxe.lang.IHxObject;

/**
 * The outcome of a finished transcoder setup.
 */
public interface TranscoderSetupResult extends IHxObject {
}
