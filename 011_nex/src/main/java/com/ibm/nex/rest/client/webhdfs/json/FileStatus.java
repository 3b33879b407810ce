/*
 * Holds one WebHDFS FileStatus object, either on its own or as an entry of a listing. It is a
 * plain bean whose setters do no checks.
 */
package com.ibm.nex.rest.client.webhdfs.json;

/**
 * The status of a file or directory (WebHDFS FileStatus JSON object).
 */
public class FileStatus {

	/**
	 * Access and modification times are milliseconds since the epoch, as WebHDFS sends them.
	 */
	private long accessTime;

	private long blockSize;

	private String group;

	private long length;

	private long modificationTime;

	private String owner;

	/**
	 * Name relative to the directory that was listed, not a full path.
	 */
	private String pathSuffix;

	/**
	 * The permission is kept as the string the server sends, such as "755", and is not parsed.
	 */
	private String permission;

	/**
	 * This is an int here, while the client's setReplication takes a short.
	 */
	private int replication;

	/**
	 * In WebHDFS this is FILE, DIRECTORY or SYMLINK.
	 */
	private String type;

	public long getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(long accessTime) {
		this.accessTime = accessTime;
	}

	public long getBlockSize() {
		return blockSize;
	}

	public void setBlockSize(long blockSize) {
		this.blockSize = blockSize;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public long getModificationTime() {
		return modificationTime;
	}

	public void setModificationTime(long modificationTime) {
		this.modificationTime = modificationTime;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPathSuffix() {
		return pathSuffix;
	}

	public void setPathSuffix(String pathSuffix) {
		this.pathSuffix = pathSuffix;
	}

	public String getPermission() {
		return permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public int getReplication() {
		return replication;
	}

	public void setReplication(int replication) {
		this.replication = replication;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
