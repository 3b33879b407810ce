/*
 * One archive action on a table: the processing point it applies to, a share status and a where
 * clause.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;

public interface ArchiveAction extends OIMObject
{

	ArchiveActionType getAction();

	void setAction(ArchiveActionType value);

	ShareStatus getShareStatus();

	void setShareStatus(ShareStatus value);

	String getWhereClause();

	void setWhereClause(String value);
}
