/*
 * The answer to OutOfHomeProxyInfoGet; it declares no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class OutOfHomeStreamingProxyInfo extends TrioObject {
}
