/*
 * A UiAction subtype for mixes that adds no members.
 */
package com.torvatro.core.trio;

public class MixUiAction extends UiAction {
}
