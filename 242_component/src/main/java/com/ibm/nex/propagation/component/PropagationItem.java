/*
 * Serializable holder for one processed value: the item name as key, plus the value before masking
 * and the value after it. doStore fills one from the record's current and original values of an
 * item.
 */
package com.ibm.nex.propagation.component;

import java.io.Serializable;

/**
 * 
 * This is PropagationItem
 * <br> contains the information for a single row that has been processed 
 */
public class PropagationItem implements Serializable{

	private static final long serialVersionUID = -9029315654135457665L;

	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	
	private String key;
	private Object originalItem;
	private Object maskedItem;
	
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public Object getOriginalItem() {
		return originalItem;
	}
	public void setOriginalItem(Object originalItem) {
		this.originalItem = originalItem;
	}
	public Object getMaskedItem() {
		return maskedItem;
	}
	public void setMaskedItem(Object maskedItem) {
		this.maskedItem = maskedItem;
	}
	
}
