package com.torvatro.core.trio;

/** The emergency alerts of a body not yet closed by the user, oldest first: 2650 the Eam records. */
public class EamList extends TrioObject {
}
