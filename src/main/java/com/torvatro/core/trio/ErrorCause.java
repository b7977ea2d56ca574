/*
 * The base error cause type, which MiddlemindErrorCause extends without adding members.
 */
package com.torvatro.core.trio;

public class ErrorCause extends TrioObject {
}
