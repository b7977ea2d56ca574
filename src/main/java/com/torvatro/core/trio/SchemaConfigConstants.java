package com.torvatro.core.trio;

/** The Trio schema this object model follows. */
public final class SchemaConfigConstants {
	/** Mind version of the schema; a mind reporting a higher one is spoken to at this version. */
	static final int DEFAULT_SCHEMA_MIND_VERSION = 55;

	private SchemaConfigConstants() {
	}

	public static int getDefaultSchemaMindVersion() {
		return DEFAULT_SCHEMA_MIND_VERSION;
	}
}
