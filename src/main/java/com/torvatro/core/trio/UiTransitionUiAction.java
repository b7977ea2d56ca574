/*
 * A UI action subtype that declares no members of its own.
 */
package com.torvatro.core.trio;

public class UiTransitionUiAction extends UiAction {
}
