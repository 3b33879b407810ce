/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.IContentChangeListener
 * (the listener of changes of the SQL builder content), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder;

public interface IContentChangeListener {

	void notifyContentChange();
}
