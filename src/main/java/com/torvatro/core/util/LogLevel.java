package com.torvatro.core.util;

import haxe.lang.ParamEnum;

/**
 * Severity of a log line, passed to Logger.feedLogger and to Logger.get()'s log(level, tag, msg).
 */
public class LogLevel extends ParamEnum {
	public LogLevel(int index, Object[] params) {
		super(index, params);
	}

	public static final LogLevel _DEBUG = new LogLevel(0, null);
	public static final LogLevel INFO = new LogLevel(1, null);
	public static final LogLevel WARNING = new LogLevel(2, null);
	public static final LogLevel ERROR = new LogLevel(3, null);

	public static final String[] TAGS = {"DEBUG", "INFO", "WARNING", "ERROR"};

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
