/*
 * Declares boolean checks for a z/OS archive request: archive and index file names, group name,
 * the defer-delete flag and the nested DeleteRequest, whose own fields are covered by
 * DeleteRequestValidator.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.DeleteRequest;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ArchiveRequestValidator {

	boolean validate();

	boolean validateArchiveFileName(String archiveFileName);

	boolean validateArchiveIndexFileName(String archiveIndexFileName);

	boolean validateGroupName(String groupName);

	boolean validateDeferDeleteAfterArchive(YesNoChoice deferDeleteAfterArchive);

	boolean validateDeleteRequest(DeleteRequest deleteRequest);

}
