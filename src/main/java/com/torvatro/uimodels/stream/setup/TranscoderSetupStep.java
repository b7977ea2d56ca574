package com.torvatro.uimodels.stream.setup;

import haxe.lang.IHxObject;

/**
 * One step of a transcoder setup, which the setup and its listeners are told of.
 */
public interface TranscoderSetupStep extends IHxObject {
}
