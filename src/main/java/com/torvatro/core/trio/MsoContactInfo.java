/*
 * An MSO contact info record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class MsoContactInfo extends TrioObject {
}
