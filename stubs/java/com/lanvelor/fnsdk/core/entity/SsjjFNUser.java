/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
	public String uid;
	public String name;
	public String ext;
}
