package com.ibm.nex.rest.client.webhdfs.json;

/**
 * A delegation token (WebHDFS Token JSON object).
 */
public class Token {

	/**
	 * renewDelegationToken and cancelDelegationToken take this string as their argument.
	 */
	private String urlString;

	public String getUrlString() {
		return urlString;
	}

	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}

}
