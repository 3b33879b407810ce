/*
 * Maps a row of dd_file_data_stores with an optional type, server and path, persisted with
 * PolicyBinding as its content type. The named queries look rows up by id, by name, by name and
 * server, or by name, path, server and object state. Some of them return only rows in the
 * READY_TO_RUN state. getTimeStamp turns the row's latest time into a display string, using the
 * update time if set and the creation time otherwise.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Date;

/**
 * The file datastore describes a datastore which manages files.
 * 
 */
@Entity
    (name="FileDatastore")
@Table
    (name="dd_file_data_stores")
@NamedQueries({
// There are four name-path-server variants because SQL "= ?" never matches a null column, so a
// caller picks the variant by which of path and server is null. For example, a null path with a
// server set uses the NULL_PATH_AND_SERVER query, with name, server and state as its three
// parameters. The lowercase variant lowers only the column, so the name passed in must already be
// lower case to match.
@NamedQuery
	(name = EntityQueryNames.DATASTORE_GET_COUNT, 
	sql = "select count(*) from dd_file_data_stores"),
@NamedQuery
	(name = EntityQueryNames.FILE_ALL_DATASTORES, 
	sql = "select * from dd_file_data_stores where object_state = 'READY_TO_RUN'"),
@NamedQuery
	(name = EntityQueryNames.FILE_DATASTORE_GET_BY_NAME, 
	sql = "select * from dd_file_data_stores where name = ? and object_state = 'READY_TO_RUN'"),
@NamedQuery
	(name = EntityQueryNames.FILE_DATASTORE_GET_BY_NAME_SERVER, 
	sql = "select * from dd_file_data_stores where name = ? and server = ?"),
@NamedQuery
	(name = FileDatastore.FILE_DATASTORE_GET_BY_NAME_AND_PATH_AND_SERVER_OBJECT_STATE, 
	sql = "select * from dd_file_data_stores where name = ? and path = ? and server = ? and object_state =?"),
@NamedQuery
	(name = FileDatastore.FILE_DATASTORE_GET_BY_NAME_AND_NULL_PATH_AND_SERVER_OBJECT_STATE, 
	sql = "select * from dd_file_data_stores where name = ? and path is null and server = ? and object_state =?"),
@NamedQuery
	(name = FileDatastore.FILE_DATASTORE_GET_BY_NAME_AND_PATH_AND_NULL_SERVER_OBJECT_STATE, 
	sql = "select * from dd_file_data_stores where name = ? and path = ? and server is null and object_state =?"),
@NamedQuery
	(name = FileDatastore.FILE_DATASTORE_GET_BY_NAME_AND_NULL_PATH_AND_NULL_SERVER_OBJECT_STATE, 
	sql = "select * from dd_file_data_stores where name = ? and path is null and server is null and object_state =?"),
@NamedQuery
	(name = FileDatastore.FILE_DATASTORE_GET_BY_LOWERCASE_NAME_AND_NULL_PATH_AND_SERVER_OBJECT_STATE, 
	sql = "select * from dd_file_data_stores where lower(name) = ? and path is null and server =? and object_state =?"),
@NamedQuery
	(name = FileDatastore.FILE_ALL_DATASTORES_EXTRACT_TYPE, 
	sql = "select * from dd_file_data_stores where object_state = 'READY_TO_RUN' and (type = 'FILE' or type is null)"),
@NamedQuery
	(name = FileDatastore.GET_BY_ID, 
	sql = "select * from dd_file_data_stores where id = ?"),	
	})
public class FileDatastore extends AbstractDesignDirectoryContentEntity<PolicyBinding> {
    
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	public static final String GET_BY_ID = "getFileDatastoreById";
	// Its query keeps READY_TO_RUN rows whose type is 'FILE' or null, so rows with no type count
	// as file datastores.
	public static final String FILE_ALL_DATASTORES_EXTRACT_TYPE = "getAllFileDatastoresExtractType";
	public static final String FILE_DATASTORE_GET_BY_NAME_AND_PATH_AND_SERVER_OBJECT_STATE = "getByNamePathServerObjectState";
	public static final String FILE_DATASTORE_GET_BY_NAME_AND_NULL_PATH_AND_NULL_SERVER_OBJECT_STATE = "getByNameNullPathNullServerObjectState";
	public static final String FILE_DATASTORE_GET_BY_NAME_AND_NULL_PATH_AND_SERVER_OBJECT_STATE = "getByNameNullPathServerObjectState";
	public static final String FILE_DATASTORE_GET_BY_NAME_AND_PATH_AND_NULL_SERVER_OBJECT_STATE = "getByNamePathNullServerObjectState";
	public static final String FILE_DATASTORE_GET_BY_LOWERCASE_NAME_AND_NULL_PATH_AND_SERVER_OBJECT_STATE = "getByLowercaseNameNullPathServerObjectState";
	
	@Attribute
	(nullable=true)
	@Column
	(name="type", trim=true)
	private String type;
	
	@Attribute
	(nullable=true)
	@Column
	(name="server", trim=true)
	private String server;

	@Attribute
	(nullable=true)
	@Column
	(name="path", trim=true)
	private String path; 
	
	/**
	 * Constructor
	 */
	public FileDatastore() {
		super();
	}


	/**
	 * @return the type of file datastore
	 */
	public String getType() {
		return type;
	}


	// Assigns the field directly, as do setServer and setPath, without going through
	// setAttributeValue.
	public void setType(String type) {
		this.type = type;
	}

	
	/**
	 * @return the server (host name) the datastore resides on
	 */
	public String getServer() {
		return server;
	}


	public void setServer(String server) {
		this.server = server;
	}


	/**
	 * @return the path to the file datastore 
	 */
	public String getPath() {
		return path;
	}


	public void setPath(String path) {
		this.path = path;
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity#getPersistenceContentType()
	 */
	@Override
	public Class getPersistenceContentType() {
		return PolicyBinding.class;
	}
	
	/**
	 * @return The formatted timestamp of the last update
	 */
	public String getTimeStamp() {
		// Falls back to the creation time when no update time is recorded, and returns null when
		// neither time is set.
		Date date = this.getUpdateTime();
		if (date == null) {
			date = this.getCreateTime();
		}
		if (date != null) {
			// The angle brackets appear as literal text in the output. hh is the 12-hour clock
			// with no AM/PM marker, so a time of 14:05:09.007 prints its date followed by
			// 02:05:09.007, all inside the brackets. A new formatter is built on each call.
			SimpleDateFormat formatter = new SimpleDateFormat("<yyyy-MM-dd hh:mm:ss.SSS>");
			return formatter.format(date);
		}
		return null;
	}

}
