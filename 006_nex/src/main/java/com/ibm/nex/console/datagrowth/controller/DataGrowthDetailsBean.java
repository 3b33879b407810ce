/*
 * Holds the values of one row in private fields written only through setters. The class offers no
 * getters and reads none of its fields back itself.
 */
package com.ibm.nex.console.datagrowth.controller;

/**
 * One row of the data consumption view: an extract file, the service that wrote it and its size.
 */
public class DataGrowthDetailsBean {

	private String access_definition;
	/**
	 * A long, so a time in milliseconds fits without the overflow an int would reach after
	 * 2,147,483,647 ms, about 24.8 days.
	 */
	private long createTimeInMillisec;
	private String creation_user;
	/**
	 * Primitive counts default to 0 when their setters are never called, so an unset count cannot
	 * be told apart from a real zero.
	 */
	private int entities;
	private String file_guid;
	private String file_name;
	/**
	 * Kept as a String while total_size is a long; the setter stores whatever text it is given,
	 * null included, without parsing it.
	 */
	private String dataByte_count;
	private int rows_extracted;
	private String server;
	private String service_name;
	private String storage_profile;
	private long total_size;

	public void setAccess_definition(String access_definition) {
		this.access_definition = access_definition;
	}

	public void setCreateTimeInMillisec(long createTimeInMillisec) {
		this.createTimeInMillisec = createTimeInMillisec;
	}

	public void setCreation_user(String creation_user) {
		this.creation_user = creation_user;
	}

	public void setEntities(int entities) {
		this.entities = entities;
	}

	public void setFile_guid(String file_guid) {
		this.file_guid = file_guid;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public void setDataByte_count(String dataByte_count) {
		this.dataByte_count = dataByte_count;
	}

	public void setRows_extracted(int rows_extracted) {
		this.rows_extracted = rows_extracted;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public void setStorage_profile(String storage_profile) {
		this.storage_profile = storage_profile;
	}

	public void setTotal_size(long total_size) {
		this.total_size = total_size;
	}
}
