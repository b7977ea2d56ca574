/*
 * A service login record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class ServiceLogin extends TrioObject {
}
