/*
 * Carries the Informix directory, server name and the Sqlhosts and Onconfig objects of an
 * instance, with the InstanceManager that raised it as the event source. All values are set once
 * in the constructor and only read afterwards.
 */
package com.ibm.nex.informix.control;

import com.ibm.nex.informix.control.internal.Onconfig;
import com.ibm.nex.informix.control.internal.Sqlhosts;

import java.io.File;
import java.util.EventObject;

public class InstanceEvent extends EventObject {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	private static final long serialVersionUID = -1959365514008641179L;
	
	private File informixDirectory;
	private String informixServer;
	private Sqlhosts sqlhosts;
	private Onconfig onconfig;

	/**
	 * The manager goes to EventObject as the source, so getSource() returns it; EventObject
	 * rejects a null source, but the other arguments are not checked.
	 */
	public InstanceEvent(InstanceManager instanceManager, File informixDirectory, String informixServer, Sqlhosts sqlhosts, Onconfig onconfig) {
		super(instanceManager);
		this.informixDirectory = informixDirectory;
		this.informixServer = informixServer;
		this.sqlhosts = sqlhosts;
		this.onconfig = onconfig;
	}

	public File getInformixDirectory() {
		return informixDirectory;
	}

	public String getInformixServer() {
		return informixServer;
	}

	public Sqlhosts getSqlhosts() {
		return sqlhosts;
	}

	public Onconfig getOnconfig() {
		return onconfig;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only the source, directory and server name are printed; the sqlhosts and onconfig
		// objects are left out.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder
				.append(this.getClass().getSimpleName())
				.append("[") //$NON-NLS-1$
				.append("source=") //$NON-NLS-1$
				.append(this.getSource())
				.append(", informixDirectory=") //$NON-NLS-1$
				.append(this.informixDirectory)
				.append(", informixServer=") //$NON-NLS-1$
				.append(this.informixServer)
				.append("]"); //$NON-NLS-1$
		return stringBuilder.toString();
	}
	
}
