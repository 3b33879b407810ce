package com.ibm.nex.design.dir.connectivity;

import java.util.EventObject;

/**
 * Tells of a change of state of a directory connection, its source.
 */
public class DirectoryConnectionEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public DirectoryConnectionEvent(DirectoryConnection source) {
		super(source);
	}

	/**
	 * The constructor only accepts a DirectoryConnection, so this cast always holds.
	 */
	public DirectoryConnection getDirectoryConnection() {
		return (DirectoryConnection) getSource();
	}

}
