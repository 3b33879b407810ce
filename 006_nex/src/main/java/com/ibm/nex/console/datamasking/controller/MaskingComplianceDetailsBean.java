/*
 * Holds one row as string fields filled through setters, plus a Locale fixed at construction. The
 * class has setters only and does not read its own fields back.
 */
package com.ibm.nex.console.datamasking.controller;

import java.util.Locale;

/**
 * One row of the masking compliance or enforcement view, read for the locale of the request; each property takes a column of the same name.
 */
public class MaskingComplianceDetailsBean {

	/**
	 * Set once by the constructor and has no setter; nothing in this class uses it to format or
	 * convert any value.
	 */
	private Locale locale;

	/**
	 * Every column field stays null until its setter is called.
	 */
	private String data_store_name;
	private String datastoreSchema_name;
	private String column_name;
	private String vendor;
	private String classification_id;
	private String name;
	private String service_type;
	/**
	 * The update time is a String, so no date parsing or locale formatting happens on the way in.
	 */
	private String update_time;
	private String update_user;
	private String policy_id;
	private String table_map_name;
	/**
	 * The is_local flags are stored as text rather than booleans, so whatever value the column
	 * holds, null included, passes through unchanged.
	 */
	private String table_map_is_local;
	private String column_map_name;
	private String column_map_is_local;

	public MaskingComplianceDetailsBean(Locale locale) {
		this.locale = locale;
	}

	public void setData_store_name(String data_store_name) {
		this.data_store_name = data_store_name;
	}

	public void setDatastoreSchema_name(String datastoreSchema_name) {
		this.datastoreSchema_name = datastoreSchema_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public void setClassification_id(String classification_id) {
		this.classification_id = classification_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}

	public void setPolicy_id(String policy_id) {
		this.policy_id = policy_id;
	}

	public void setTable_map_name(String table_map_name) {
		this.table_map_name = table_map_name;
	}

	public void setTable_map_is_local(String table_map_is_local) {
		this.table_map_is_local = table_map_is_local;
	}

	public void setColumn_map_name(String column_map_name) {
		this.column_map_name = column_map_name;
	}

	public void setColumn_map_is_local(String column_map_is_local) {
		this.column_map_is_local = column_map_is_local;
	}
}
