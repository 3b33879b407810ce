/*
 * Page bound to a context of type T that can be read, replaced and disposed.
 */
package com.ibm.nex.core.ui.properties;

public interface BaseContextPage<T> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";
	
	public T getContext();
	
	public void setContext(T context);

	public void dispose();
	
}
