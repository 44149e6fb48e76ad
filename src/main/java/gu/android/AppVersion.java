/*
 * Holds build version data as static, non-final fields that other code can reassign.
 */
package gu.android;

public final class AppVersion {

	/**
	 * Needs a long, since this value exceeds the int range.
	 */
	public static long time=1704447601395L;
	public static int versionCode=128;
	public static String versionName="1.2.8";
}
