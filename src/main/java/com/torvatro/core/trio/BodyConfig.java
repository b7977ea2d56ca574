package com.torvatro.core.trio;

/**
 * A body's configuration: 80 body id, 2501 base image URL, 2502 hide clear-and-delete, 2503 network
 * DVR, 2504 time zone, 2505 tuner count, 2506 can record, 2511 message level,
 * 2510 enabled feature names, 2517 over-the-air channels.
 */
public class BodyConfig extends TrioObject {
}
