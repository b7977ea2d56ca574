/*
 * An ErrorCause subtype that adds no members of its own.
 */
package com.torvatro.core.trio;

public class MiddlemindErrorCause extends ErrorCause {
}
