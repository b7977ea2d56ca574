/*
 * UiAction subclass with its own descriptor, type id 7195, so get_type returns "uiNavigateAction".
 */
package com.torvatro.core.trio;

public class UiNavigateAction extends UiAction {
}
