/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SsjjFNUtility {
	/** MD5 of the UTF-8 bytes of s, as 32 lowercase hex digits. */
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
