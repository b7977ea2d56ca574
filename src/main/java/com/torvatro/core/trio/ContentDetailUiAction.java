/*
 * A UiAction subtype that declares no fields or methods of its own.
 */
package com.torvatro.core.trio;

public class ContentDetailUiAction extends UiAction {
}
