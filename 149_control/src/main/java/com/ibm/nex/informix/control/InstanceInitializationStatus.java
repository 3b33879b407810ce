/*
 * Holds what onstat reported for one instance. Apart from the initialized flag, every value,
 * including up time and shared memory size, is kept as unparsed text, so callers must parse it
 * themselves.
 */
package com.ibm.nex.informix.control;

/**
 * An InstanceInitializationStatus represents the state of an instance as reported by 'onstat -'.
 */
public class InstanceInitializationStatus {

	private String informixServer;

	/**
	 * Stays false until setInitialized(true) is called, so a status that was never filled in reads
	 * as not initialized.
	 */
	private boolean initialized;

	private String productName;

	private String status;

	private String upTime;

	private String sharedMemorySize;

	public String getInformixServer() {
		return informixServer;
	}

	public void setInformixServer(String informixServer) {
		this.informixServer = informixServer;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUpTime() {
		return upTime;
	}

	public void setUpTime(String upTime) {
		this.upTime = upTime;
	}

	public String getSharedMemorySize() {
		return sharedMemorySize;
	}

	public void setSharedMemorySize(String sharedMemorySize) {
		this.sharedMemorySize = sharedMemorySize;
	}

}
