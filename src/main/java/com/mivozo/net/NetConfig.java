/*
 * Process-wide request settings in mutable static fields; each DownloadRequest reads them when
 * built, sending most as headers and userAgent to the client.
 */
package com.mivozo.net;

public final class NetConfig {
	public static String userAgent = "";
	
	/**
	 * 用户Id
	 */
	public static String userId = "";
	
	/**
	 * API版本
	 */
	public static String apiVersion = "1.0.0";
	
	/**
	 * 客户端版本
	 */
	public static String clientVersion = "";
	
	/**
	 * 客户端操作系统
	 */
	public static String clientOs = "Android";
	
	/**
	 * 客户端屏幕大小
	 */
	public static String clientResolution = "";
	
	/**
	 * 客户端ID
	 */
	public static String clientId = "";
	
	public static String imsi = "";
}
