/*
 * A UiAction subtype for mix entry points that adds no members.
 */
package com.torvatro.core.trio;

public class MixEntryPointUiAction extends UiAction {
}
