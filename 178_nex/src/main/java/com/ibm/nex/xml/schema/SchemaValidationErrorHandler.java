/*
 * JAXB validation handler that records each event's message and returns true, asking JAXB to
 * continue past every event; getErrors exposes the live list.
 */
package com.ibm.nex.xml.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

public class SchemaValidationErrorHandler implements ValidationEventHandler {

	public static final String COPYRIGHT = "© Copyright Acme Holdings 2014";
	
	// Messages of all validation events received
	List<String> errors = new ArrayList<String>();
	
	@Override
	public boolean handleEvent(ValidationEvent event) {
		errors.add(event.getMessage());
		return true;
	}

	public List<String> getErrors (){
		return errors;
	}
}
