/*
 * Field-less Trio record with type id 7158; TrioObject supplies all of its behavior.
 */
package com.torvatro.core.trio;

public class SlsEndpoint extends TrioObject {
}
