/*
 * Lets Gson build values declared as NameValueEntry by handing it a new AuditNameValueEntry, which
 * Gson then fills from the JSON.
 */
package com.ibm.nex.xml.schema;

import com.google.gson.InstanceCreator;
import com.ibm.nex.jaxb.audit.AuditNameValueEntry;
import com.ibm.nex.xml.schema.common.NameValueEntry;

import java.lang.reflect.Type;

/**
 * This class provides custom deserialization for the {@link NameValueEntry}
 * 
 *
 */
public class AbstractNameValueAdapter implements InstanceCreator<NameValueEntry> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2014";
	
	@Override
	public NameValueEntry createInstance(Type type) {
		// The requested type is ignored, so every call returns a fresh AuditNameValueEntry.
		return new AuditNameValueEntry();
	}

}
