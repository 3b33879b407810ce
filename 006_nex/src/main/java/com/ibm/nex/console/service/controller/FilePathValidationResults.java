/*
 * Gathers file path validation results into one list that JAXB can write under the root element
 * FilePathValidationResults, filled by replacing the whole list or appending one result at a time.
 */
package com.ibm.nex.console.service.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JavaBean holds the results list for validation
 * 
 */
@XmlRootElement(name = "FilePathValidationResults")
public class FilePathValidationResults {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Starts empty, so results can be appended without calling the setter first.
	 */
	private List<FilePathValidationResult> filePathValidationResults = new ArrayList<FilePathValidationResult>();

	/**
	 * Set results
	 * 
	 * @param filePathValidationResults
	 */
	public void setFilePathValidationResults(List<FilePathValidationResult> filePathValidationResults) {
		this.filePathValidationResults = filePathValidationResults;
	}

	/**
	 * Get results
	 * 
	 * @return results
	 */
	public List<FilePathValidationResult> getFilePathValidationResults() {
		return filePathValidationResults;
	}
	
	/**
	 * Appends to whichever list is held now, including one passed to the setter; a null list there
	 * makes this throw.
	 */
	public void addFilePathValidationResult(FilePathValidationResult filePathValidationResult) {
		filePathValidationResults.add(filePathValidationResult);
	}
}
