package com.torvatro.core.trio;

/**
 * The streaming locators (ContentLocator records) of a content, in 9503 (numbered for this app).
 */
public class ContentLocatorList extends TrioObject {
}
