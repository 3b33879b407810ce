package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.convert.csv.JoinableTable;

import java.util.List;

/**
 * Mutable holder exchanged between the caller and AddJoinedTableDialog. The caller fills in the
 * source table name and a non-empty list of joinable tables before the dialog opens. The dialog
 * writes the selected join table name and relationship name as the user picks rows.
 */
public class AddJoinedTableDialogContext {

	public final static String COPYRIGHT = "" //$NON-NLS-1$
			+ "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private String sourceTableName;
	private List<JoinableTable> joinableTables;
	private String selectedJoinTableName;
	/**
	 * Null or empty whenever no relationship is chosen, which keeps the dialog's Add button
	 * disabled.
	 */
	private String selectedRelationshipName;
	
	public String getSourceTableName() {
		return sourceTableName;
	}
	
	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

	public List<JoinableTable> getJoinableTables() {
		return joinableTables;
	}

	public void setJoinableTables(List<JoinableTable> joinableTables) {
		this.joinableTables = joinableTables;
	}

	public String getSelectedJoinTableName() {
		return selectedJoinTableName;
	}

	public void setSelectedJoinTableName(String selectedJoinTableName) {
		this.selectedJoinTableName = selectedJoinTableName;
	}

	public String getSelectedRelationshipName() {
		return selectedRelationshipName;
	}

	public void setSelectedRelationshipName(String selectedRelationshipName) {
		this.selectedRelationshipName = selectedRelationshipName;
	}
}
