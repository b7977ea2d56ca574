/*
 * A service location instruction record with no members of its own.
 */
package com.torvatro.core.trio;

public class ServiceLocationInstruction extends TrioObject {
}
