/*
 * Declares one file entry of a restore request: the file, its ID and server, subset options and a
 * row limit. It can also carry an overriding access definition, held both as an object and as a
 * string image, plus per-entry selection criteria and their type.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;

/**
 * The model object RestoreRequestFileEntry of the distributed model.
 */
public interface RestoreRequestFileEntry extends OIMObject {

	String getFileName();

	void setFileName(String value);

	/**
	 * The ID and the row limit are primitive ints, so unlike the String and object features they
	 * always hold a number.
	 */
	int getFileID();

	void setFileID(int value);

	String getServer();

	void setServer(String value);

	String getSubsetFileName();

	void setSubsetFileName(String value);

	int getRestoreRowLimit();

	void setRestoreRowLimit(int value);

	String getOverriddenAccessDefinitionImage();

	void setOverriddenAccessDefinitionImage(String value);

	AccessDefinition getOverriddenAccessDefinition();

	void setOverriddenAccessDefinition(AccessDefinition value);

	TrueFalseChoice getRunSubsetOnly();

	void setRunSubsetOnly(TrueFalseChoice value);

	PointAndShootState getPointAndShootState();

	void setPointAndShootState(PointAndShootState value);

	SelectionCriteriaType getSelectionCriteriaType();

	void setSelectionCriteriaType(SelectionCriteriaType value);

	SelectionCriteria getLocalSelectionCriteria();

	void setLocalSelectionCriteria(SelectionCriteria value);

	String getDeltaFileName();

	void setDeltaFileName(String value);

}
