/*
 * Declares a single operation that supplies an Action to callers.
 */
package com.ibm.nex.executor.component;

public interface ActionFactory {
	
	public Action createAction();
}
