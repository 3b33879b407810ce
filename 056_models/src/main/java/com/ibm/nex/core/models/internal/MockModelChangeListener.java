/*
 * Stores the last ModelChangeEvent passed to modelSaved so a test can read it with getEvent.
 * setEvent overwrites it, for example with null between checks.
 */
package com.ibm.nex.core.models.internal;

import com.ibm.nex.core.models.ModelChangeEvent;
import com.ibm.nex.core.models.ModelChangeListener;

/**
 * Mock model change listener implementation
 * 
 */
public class MockModelChangeListener implements ModelChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private ModelChangeEvent event;

	public ModelChangeEvent getEvent() {
		return event;
	}

	public void setEvent(ModelChangeEvent event) {
		this.event = event;
	}

	public void modelSaved(ModelChangeEvent event) {
		this.event = event;
	}

}
