package com.ibm.nex.core.rest.ocm.json;

import java.util.List;

/**
 * The JSON list of JDBC driver jars.
 */
public class JDBCDriverFileDetailList {

	/**
	 * Null until set; the setter keeps the given list itself, not a copy.
	 */
	private List<JDBCDriverFileDetail> fileList;

	public List<JDBCDriverFileDetail> getFileList() {
		return fileList;
	}

	public void setFileList(List<JDBCDriverFileDetail> fileList) {
		this.fileList = fileList;
	}
}
