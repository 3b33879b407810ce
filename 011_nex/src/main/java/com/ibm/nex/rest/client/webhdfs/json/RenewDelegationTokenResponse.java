package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of RENEWDELEGATIONTOKEN: the new expiration time.
 */
public class RenewDelegationTokenResponse {

	/**
	 * "long" is a Java keyword, so this JSON key is read into expirationTime.
	 */
	@SerializedName("long")
	private long expirationTime;

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

}
