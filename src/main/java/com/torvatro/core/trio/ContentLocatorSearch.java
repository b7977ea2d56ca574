package com.torvatro.core.trio;

/**
 * Asks for the streaming locators of a content: 25 content id, 80 body id. The answer is a
 * ContentLocatorList.
 */
public class ContentLocatorSearch extends TrioObject {
}
