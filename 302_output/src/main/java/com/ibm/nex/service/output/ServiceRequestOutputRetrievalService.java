package com.ibm.nex.service.output;

import java.io.File;
import java.util.List;

/**
 * Reads and removes the files a service execution left in its work directory.
 */
public interface ServiceRequestOutputRetrievalService {

	List<File> getAllServiceOutputFiles(String serviceExecutionId) throws ServiceOutputException;

	File getServiceOutputFile(String serviceExecutionId, String fileName) throws ServiceOutputException;

	/**
	 * Deletes declare the narrower NoSuchServiceOutputException for missing output; reads declare
	 * only the parent type.
	 */
	void deleteAllServiceOutputFiles(String serviceExecutionId) throws NoSuchServiceOutputException, ServiceOutputException;

	void deleteServiceOutputFile(String serviceExecutionId, String fileName) throws NoSuchServiceOutputException, ServiceOutputException;
}
