package com.ibm.nex.design.dir.ui.explorer.nodes;

/**
 * An archive server, known by its name.
 */
public class ArchiveServer {

	private String name;

	/**
	 * The name is stored as given, without any check.
	 */
	public ArchiveServer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
