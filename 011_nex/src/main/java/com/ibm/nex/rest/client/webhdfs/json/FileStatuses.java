/*
 * Wraps the list of file statuses found under the JSON key "FileStatus", which SerializedName maps
 * onto the list field.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FileStatuses {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	@SerializedName("FileStatus")
	private List<FileStatus> list;

	public List<FileStatus> getList() {
		return list;
	}

	public void setList(List<FileStatus> list) {
		this.list = list;
	}
	
	{
		// The initializer makes the list start empty rather than null.
		list = new ArrayList<FileStatus>();
	}
}
