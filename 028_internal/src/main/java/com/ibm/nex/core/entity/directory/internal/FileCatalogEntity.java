package com.ibm.nex.core.entity.directory.internal;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryContentEntity;
import com.ibm.nex.core.entity.directory.XMLDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * A file registered in the file catalog of a directory, keyed by its file GUID, with the XML
 * metadata of its tables as content.
 */
@Entity(name = "FileCatalog")
@Table(name = "OPTIM_FILE_CATALOG")
@ContentTable(name = "OPTIM_TRANSACTION_CONTENT")
@NamedQueries({
	@NamedQuery(name = "getRegisteredFilesById", sql = "SELECT * FROM ${schema}.OPTIM_FILE_CATALOG WHERE FILE_GUID = ?"),
	@NamedQuery(name = "getRegisteredFileByServerPatternFileNameAndPath", sql = "SELECT * FROM ${schema}.OPTIM_FILE_CATALOG WHERE SERVER LIKE ? AND FILE_NAME = ? AND FILE_PATH LIKE ?")
})
public class FileCatalogEntity extends AbstractDirectoryContentEntity<XMLDirectoryContent> {

	@Attribute(nullable = false)
	@Column(name = "FILE_GUID", trim = true, id = true)
	@PrimaryKey
	private String id;

	@Attribute
	@Column(name = "FILE_TYPE", trim = true)
	private String fileType;

	@Attribute
	@Column(name = "FILE_TIME")
	private Date fileTime;

	@Attribute
	@Column(name = "FILE_NAME", trim = true)
	private String fileName;

	@Attribute
	@Column(name = "FILE_PATH", trim = true)
	private String filePath;

	@Attribute
	@Column(name = "FILE_METADATATIME")
	private Date file_metadatatime;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	@Attribute
	@Column(name = "SERVER", trim = true)
	private String server;

	@Attribute
	@Column(name = "SERVICE_ID", trim = true)
	private String serviceId;

	public FileCatalogEntity() {
		super(XMLDirectoryContent.class);
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		setAttributeValue("id", id);
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		setAttributeValue("fileType", fileType);
	}

	public Date getFileTime() {
		return fileTime;
	}

	public void setFileTime(Date fileTime) {
		setAttributeValue("fileTime", fileTime);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		setAttributeValue("fileName", fileName);
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		setAttributeValue("filePath", filePath);
	}

	public void setFile_metadatatime(Date file_metadatatime) {
		setAttributeValue("file_metadatatime", file_metadatatime);
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		setAttributeValue("server", server);
	}

	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}
}
