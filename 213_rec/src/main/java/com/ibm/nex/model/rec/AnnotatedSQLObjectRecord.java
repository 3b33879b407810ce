/*
 * Change record that also keeps an original name as a string.
 */
package com.ibm.nex.model.rec;

public interface AnnotatedSQLObjectRecord extends ChangeRecord {
	
	String getOriginalName();
	void setOriginalName(String originalName);
	
} // AnnotatedSQLObjectRecord
