/*
 * Maps the "RemoteException" key of an error body onto the remoteException field; it stays null
 * when the body lacks that key.
 */
package com.ibm.nex.rest.client.webhdfs.json;

import com.google.gson.annotations.SerializedName;

public class RemoteExceptionResponse {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$

	@SerializedName("RemoteException")
	private RemoteException remoteException;

	public RemoteException getRemoteException() {
		return remoteException;
	}

	public void setRemoteException(RemoteException remoteException) {
		this.remoteException = remoteException;
	}
}
