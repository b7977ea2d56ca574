/*
 * An IP VOD configuration record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class IpVodConfiguration extends TrioObject {
}
