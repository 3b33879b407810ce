package com.ibm.nex.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class tracks all of the attribute change events that come in to it.
 */
public class MockAttributeListener implements AttributeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011";
	
	/**
	 * Events are kept in arrival order and the list is handed out as is, so callers can inspect or
	 * clear it directly.
	 */
	private List<AttributeChangeEvent> events;
	
	/**
	 * Constructs a new instance.
	 */
	public MockAttributeListener() {
		events  = new ArrayList<AttributeChangeEvent>();
	}
	
	/**
	 * Gets all attribute change events received by this listener.
	 * 
	 * @return A non-<code>null</code> list of attribute change events.
	 */
	public List<AttributeChangeEvent> getEvents() {
		return events;
	}
	
	@Override
	public void attributeChanged(AttributeChangeEvent event) {
		events.add(event);
	}
}
