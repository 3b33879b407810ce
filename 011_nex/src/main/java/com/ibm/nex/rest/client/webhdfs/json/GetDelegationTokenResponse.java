/*
 * Unwraps the delegation token from its enclosing JSON object.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

/**
 * The response of GETDELEGATIONTOKEN.
 */
public class GetDelegationTokenResponse {

	/**
	 * Gson maps the capitalized key only through this name.
	 */
	@SerializedName("Token")
	private Token token;

	public Token getToken() {
		return token;
	}

	public void setToken(Token token) {
		this.token = token;
	}

}
