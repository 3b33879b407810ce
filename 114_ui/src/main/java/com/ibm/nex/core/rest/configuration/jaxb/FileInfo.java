package com.ibm.nex.core.rest.configuration.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>A file or folder on the server the proxy configuration service runs on: its name, absolute
 * path, date, size and type, and for a folder the paths of its children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "name", "absolutePath", "directory", "dateString", "fileSize", "fileType",
		"hasSubFiles", "hasSubDirectories", "childrenFileList" })
@XmlRootElement(name = "fileInfo")
public class FileInfo {

	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String absolutePath;
	// Fields without required = true are optional elements. An absent boolean reads as false, so
	// "absent" cannot be told apart from false.
	protected boolean directory;
	protected String dateString;
	protected String fileSize;
	protected String fileType;
	protected boolean hasSubFiles;
	protected boolean hasSubDirectories;
	// Each child path is written as its own repeated childFile element, with no wrapper element
	// around the list.
	@XmlElement(name = "childFile")
	protected List<String> childrenFileList;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public void setAbsolutePath(String value) {
		this.absolutePath = value;
	}

	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean value) {
		this.directory = value;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String value) {
		this.dateString = value;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String value) {
		this.fileSize = value;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String value) {
		this.fileType = value;
	}

	// JAXB binds the fields, not these accessors, so the getHas... method names do not change the
	// XML element names.
	public boolean getHasSubFiles() {
		return hasSubFiles;
	}

	public void setHasSubFiles(boolean value) {
		this.hasSubFiles = value;
	}

	public boolean getHasSubDirectories() {
		return hasSubDirectories;
	}

	public void setHasSubDirectories(boolean value) {
		this.hasSubDirectories = value;
	}

	/**
	 * Gets the paths of the children of this folder; the live list, created empty on first use.
	 */
	public List<String> getChildrenFileList() {
		if (childrenFileList == null) {
			childrenFileList = new ArrayList<String>();
		}
		return this.childrenFileList;
	}

}
