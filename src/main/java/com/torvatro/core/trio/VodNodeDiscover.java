package com.torvatro.core.trio;

/**
 * Asks a DVR (80 body id) to discover its on-demand service node before an on-demand asset plays.
 * Any answer that is not a TrioError means it is done.
 */
public class VodNodeDiscover extends TrioObject {
}
