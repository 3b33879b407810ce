/*
 * Matches a JSON object whose single key "ContentSummary" holds the summary; the field stays null
 * when that key is absent.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

public class GetContentSummaryResponse {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	@SerializedName("ContentSummary")
	private ContentSummary contentSummary;

	public ContentSummary getContentSummary() {
		return contentSummary;
	}

	public void setContentSummary(ContentSummary contentSummary) {
		this.contentSummary = contentSummary;
	}
}
