package com.torvatro.uimodels.model.myshows;

/**
 * The kind of a My Shows folder.
 */
public enum MyShowsFolderType {
}
