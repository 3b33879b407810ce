/*
 * Per-table settings within an access definition: an access string, reference and column-index
 * flags, archive deletion and a criteria operator, extract frequency and limit, a predicate
 * operator, a where clause and a correlation name. Each table also owns lists of archive actions
 * and columns.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinitionTable extends OIMObject
{

	/**
	 * Access is a free String here, unlike the typed EditAccess on a column.
	 */
	String getAccess();

	void setAccess(String value);

	YesNoChoice getIsReference();

	void setIsReference(YesNoChoice value);

	YesNoChoice getAreColumnsIndexed();

	void setAreColumnsIndexed(YesNoChoice value);

	YesNoChoice getDeleteAfterArchive();

	void setDeleteAfterArchive(YesNoChoice value);

	AndOrChoice getArchiveCriteriaOperator();

	void setArchiveCriteriaOperator(AndOrChoice value);

	int getExtractFrequency();

	void setExtractFrequency(int value);

	int getExtractLimit();

	void setExtractLimit(int value);

	AndOrChoice getPredicateOperator();

	void setPredicateOperator(AndOrChoice value);

	YesNoChoice getColumnsModified();

	void setColumnsModified(YesNoChoice value);

	String getWhereClause();

	void setWhereClause(String value);

	String getCorrelationName();

	void setCorrelationName(String value);

	/**
	 * Archive actions and columns are changed through the returned lists, since neither has a
	 * setter.
	 */
	EList<ArchiveAction> getArchiveActions();

	EList<AccessDefinitionColumn> getColumns();
}
