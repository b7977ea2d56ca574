package com.torvatro.core.trio;

/**
 * One emergency alert: 2651 id, 2652 the message text, 2653 the kind of its media (the name of an
 * EamContentAvType), 2654 the media URL; the alert has no media without 2653/2654.
 */
public class Eam extends TrioObject {
}
