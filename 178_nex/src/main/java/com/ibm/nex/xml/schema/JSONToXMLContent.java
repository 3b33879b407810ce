/*
 * Holds one conversion unit: the input, as a class name plus JSON text, together with the
 * resulting XML, separate security import and audit XML strings, a name, and an error list. Every
 * field is plain mutable state set through the constructor or the setters. The error list starts
 * empty and getErrors returns it live.
 */
package com.ibm.nex.xml.schema;

import java.util.ArrayList;
import java.util.List;

public class JSONToXMLContent {
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2014";
	
	// Name of the object
	private String name;
	
	// The Java package name and class name of the class 
	// corresponding to the JSON document
	private String jsonClassName;
	
	// The JSON encoded content of the object
	private String jsonContent;
	
	// The XML content representing the object
	private String xmlContent;
	
	private String securityImportXML;
	
	private String securityAuditXML;
	
	// list of errors
	private  List<String> errors = new ArrayList<String>();		
	
	public JSONToXMLContent(){		
	}

	/**
	 * Sets only the input; name, xmlContent and both security strings stay null until their
	 * setters are called.
	 */
	public JSONToXMLContent(String jsonClassName, String jsonContent){
		this.jsonClassName = jsonClassName;
		this.jsonContent = jsonContent;
	}
	
	public String getJSONClassName() {
		return jsonClassName;
	}

	public void setJSONClassName(String jsonClassName) {
		this.jsonClassName = jsonClassName;
	}

	public String getJSONContent() {
		return jsonContent;
	}

	public void setJSONContent(String jsonContent) {
		this.jsonContent = jsonContent;
	}

	public String getXmlContent() {
		return xmlContent;
	}

	public void setXmlContent(String xmlContent) {
		this.xmlContent = xmlContent;
	}

	public List<String> getErrors() {
		return errors;
	}

	/**
	 * An index at or past the end returns null instead of throwing; a negative index still reaches
	 * List.get, which throws IndexOutOfBoundsException.
	 */
	public String getError(int index) {
		if (index >= errors.size())
			return null;
		return errors.get(index);
	}
	
	/**
	 * Appends after any existing errors, so repeated calls accumulate and keep duplicates.
	 */
	public void addErrors(List<String> errors) {
		this.errors.addAll(errors);
	}
	
	public void addError(String error) {
		errors.add(error);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSecurityImportXML() {
		return securityImportXML;
	}

	public void setSecurityImportXML(String securityImportXML) {
		this.securityImportXML = securityImportXML;
	}

	public void setSecurityAuditXML(String securityAuditXML) {
		this.securityAuditXML = securityAuditXML;
	}

	public String getSecurityAuditXML() {
		return securityAuditXML;
	}

}
