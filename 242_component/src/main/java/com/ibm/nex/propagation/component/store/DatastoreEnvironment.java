/*
 * Minimal view of a named datastore environment; getName is its only member.
 */
package com.ibm.nex.propagation.component.store;

public interface DatastoreEnvironment {
	public String getName();
}
