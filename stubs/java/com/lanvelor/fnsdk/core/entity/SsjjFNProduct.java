/* Stand-in for the FN SDK core, which loads and calls the platform adapters; the real core cannot be had here. */
package com.lanvelor.fnsdk.core.entity;

/** What a game's pay request carries. */
public class SsjjFNProduct {
	public String productId;
	public String productName;
	public String price;
	public String callbackInfo;

	/** One field a line, each line starting with a newline. */
	@Override
	public String toString() {
		return "\nproductId=" + productId + "\nproductName=" + productName + "\nprice=" + price
				+ "\ncallbackInfo=" + callbackInfo;
	}
}
