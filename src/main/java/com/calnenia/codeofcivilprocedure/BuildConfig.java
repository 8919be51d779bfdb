package com.calnenia.codeofcivilprocedure;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
