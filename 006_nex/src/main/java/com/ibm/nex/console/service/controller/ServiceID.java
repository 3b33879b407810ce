package com.ibm.nex.console.service.controller;

import com.ibm.nex.console.services.managers.IServiceID;

/**
 * The service a file is published for, as the request names it.
 */
public class ServiceID implements IServiceID {

	/**
	 * Values as the request names them; nothing is checked here, so any may be null.
	 */
	private String id;

	private String name;

	private String folderId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}
}
