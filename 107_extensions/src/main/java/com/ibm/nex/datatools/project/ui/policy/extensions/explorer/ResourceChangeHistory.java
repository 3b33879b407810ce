package com.ibm.nex.datatools.project.ui.policy.extensions.explorer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Holds an SQL object together with its old and new values.
 */

public class ResourceChangeHistory {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";	

	private SQLObject sqlObject;
	private String oldValue;
	private String newValue;
		
	ResourceChangeHistory(String oldValue,SQLObject sqlObject){
		this.oldValue=oldValue;
		this.sqlObject=sqlObject;
	}

	/**
	 * @return the newValue
	 */
	public String getNewValue() {
		return newValue;
	}

	/**
	 * @param newValue the newValue to set
	 */
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	/**
	 * @return the sqlObject
	 */
	public SQLObject getSqlObject() {
		return sqlObject;
	}

	/**
	 * @param sqlObject the sqlObject to set
	 */
	public void setSqlObject(SQLObject sqlObject) {
		this.sqlObject = sqlObject;
	}

	/**
	 * @return the oldValue
	 */
	public String getOldValue() {
		return oldValue;
	}

	/**
	 * @param oldValue the oldValue to set
	 */
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * Two entries are equal when they hold the same SQL object instance and equal old values; the
	 * new value is ignored. A null old value on this side throws NullPointerException. hashCode is
	 * not overridden, so hash-based collections do not honour this equality.
	 */
	public boolean equals(Object object){
		if(object instanceof ResourceChangeHistory){
			ResourceChangeHistory compareObject = (ResourceChangeHistory)object;
			if (this==object) return true;
			 // Unreachable after the instanceof check, which is false for null.
			 if ((object == null)) return false;
				 if ((this.sqlObject==compareObject.getSqlObject()) &&
						 	(this.oldValue.equals(compareObject.getOldValue())))
				        return true;
				 else
					 return false;
		}else
			return false;
	}
}
