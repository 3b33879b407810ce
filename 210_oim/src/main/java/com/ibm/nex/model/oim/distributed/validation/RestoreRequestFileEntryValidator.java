/*
 * Declares checks for one file entry of a restore request. It has a no-argument validate for the
 * whole object and one boolean check per attribute, each handed only the candidate value.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;

/**
 * A validator for the model object '<em><b>Restore Request File Entry</b></em>'.
 *
 */
public interface RestoreRequestFileEntryValidator {
	public boolean validate();
	public boolean validateFileName(String fileName);
	/**
	 * The file ID is a primitive int, and the restore row limit below is one as well, so neither
	 * check can receive null.
	 */
	public boolean validateFileID(int fileID);
	public boolean validateServer(String server);
	public boolean validateSubsetFileName(String subsetFileName);
	public boolean validateRestoreRowLimit(int restoreRowLimit);
	public boolean validateOverriddenAccessDefinitionImage(String overriddenAccessDefinitionImage);
	public boolean validatePointAndShootState(PointAndShootState pointAndShootState);
	/**
	 * The selection criteria type and the local selection criteria object have separate checks,
	 * and each sees only its own value.
	 */
	public boolean validateSelectionCriteriaType(SelectionCriteriaType selectionCriteriaType);
	public boolean validateLocalSelectionCriteria(SelectionCriteria localSelectionCriteria);

}
