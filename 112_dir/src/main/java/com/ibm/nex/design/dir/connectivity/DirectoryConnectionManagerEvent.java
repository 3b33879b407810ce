package com.ibm.nex.design.dir.connectivity;

import java.util.EventObject;

/**
 * Tells that the directory connection of a name was created or removed by a directory connection
 * manager, its source.
 */
public class DirectoryConnectionManagerEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the name is carried. Look the connection up on the source manager.
	 */
	private final String name;

	public DirectoryConnectionManagerEvent(DirectoryConnectionManager source, String name) {
		super(source);
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
