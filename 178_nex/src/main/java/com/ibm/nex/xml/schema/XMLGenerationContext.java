package com.ibm.nex.xml.schema;

import java.util.ArrayList;
import java.util.List;

public class XMLGenerationContext extends ContextMessages {
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2007, 2008, 2009, 2012";
	
	/**
	 * Off by default; callers must enable it.
	 */
	private boolean isSchemaValidationOn = false;
	
	// List of structures that need to be converted to XML
	private List<JSONToXMLContent> jsonToXMLContentList = new ArrayList<JSONToXMLContent>();
	
	public boolean isSchemaValidationOn() {
		return isSchemaValidationOn;
	}
	
	public void setSchemaValidationOn(boolean isSchemaValidationOn) {
		this.isSchemaValidationOn = isSchemaValidationOn;
	}

	public List<JSONToXMLContent> getJSONToXMLContentList() {
		return jsonToXMLContentList;
	}
	
	/**
	 * Replaces the list reference itself, so later additions go into the caller's list.
	 */
	public void setJSONToXMLContentList(List<JSONToXMLContent> jsonToXMLContentList) {
		this.jsonToXMLContentList = jsonToXMLContentList;
	}

	/**
	 * Out-of-range indices, negative ones included, return null rather than throwing.
	 */
	public JSONToXMLContent getJSONToXMLContent(int index) {
		if (index >= 0 && index < jsonToXMLContentList.size()){
			return jsonToXMLContentList.get(index);
		} else{
			return null;
		}
	}
	
	// api to add a list of JSON to XML document to the JSON document list
	public void addJSONToXMLContentList(List<JSONToXMLContent> jSONtoXMLContent){
		jsonToXMLContentList.addAll(jSONtoXMLContent);
	}
	
	// api to add a JSON to XML document to the JSON document list
	public void addJSONToXMLContent(JSONToXMLContent jsonToXMLContent){
		jsonToXMLContentList.add(jsonToXMLContent);
	}
	
	// api to add a JSON to XML document from strings describing that 
	// information
	public JSONToXMLContent addJSONToXMLContent(String jaxbClassName, String jsonContent){
		// Builds the entry, adds it, and returns it so the caller can attach XML or errors later.
		JSONToXMLContent content = new JSONToXMLContent(jaxbClassName, jsonContent);
		addJSONToXMLContent(content);
		return content;
	}
}
