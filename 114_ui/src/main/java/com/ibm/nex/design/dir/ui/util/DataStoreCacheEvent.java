package com.ibm.nex.design.dir.ui.util;

import java.util.EventObject;

import org.eclipse.core.runtime.IStatus;

/**
 * Tells the listeners of a {@link DataStoreCacheManager} that the connection status of a data
 * store changed: the name of the data store and the status of its connection.
 */
public class DataStoreCacheEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private String objectName;

	private IStatus status;

	/**
	 * EventObject rejects a null source with an IllegalArgumentException, so the sender must pass
	 * itself.
	 */
	public DataStoreCacheEvent(Object source, String objectName, IStatus status) {
		super(source);
		this.objectName = objectName;
		this.status = status;
	}

	public String getObjectName() {
		return objectName;
	}

	public IStatus getStatus() {
		return status;
	}
}
