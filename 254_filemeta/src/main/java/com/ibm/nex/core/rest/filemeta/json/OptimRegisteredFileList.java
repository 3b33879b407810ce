package com.ibm.nex.core.rest.filemeta.json;

import java.util.List;

/**
 * The JSON list of registered files the file metadata resource answers with.
 */
public class OptimRegisteredFileList {

	private List<OptimRegisteredFile> items;

	/**
	 * Stays null unless something sets it, so callers must check before iterating.
	 */
	public List<OptimRegisteredFile> getItems() {
		return items;
	}
}
