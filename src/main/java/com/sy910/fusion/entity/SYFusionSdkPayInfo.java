/*
 * Carries one purchase through both steps of paying. SdkRegistry.requestOrder sends every field
 * except orderId to the fusion server, with null strings sent as empty. The id the server returns
 * belongs in orderId, and BasePlatformSdkImpl.pay then hands that id to ChannelSdk along with
 * price and productName.
 */
package com.sy910.fusion.entity;

/**
 * 充值信息
 */
public class SYFusionSdkPayInfo {
	private String serverId;
	private String serverName;
	private String callbackURL;
	private String productId;
	private String productName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	/**
	 * rate and price are ints that the server receives as decimal strings, so a price of 6 goes
	 * out as price=6; a fractional amount cannot be carried.
	 */
	private int rate;	// 兑换比例
	private int price;	// 渠道收取的金额
	/**
	 * Null until it is set; pay passes it to the channel unchanged.
	 */
	private String orderId;	// 由 PayOrderTask 填入

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
