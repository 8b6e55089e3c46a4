package jp.dorravan.agepan_new2;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
