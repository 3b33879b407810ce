/*
 * Declares boolean checks for an archive request: archive and index file names, a file access
 * definition, group and storage profile names, three YesNoChoice flags, the report request, the
 * nested DeleteRequest, and the collection names as an EList.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DeleteRequest;

import org.eclipse.emf.common.util.EList;

public interface ArchiveRequestValidator {
	
	boolean validate();

	boolean validateArchiveFileName(String archiveFileName);

	boolean validateArchiveIndexFileName(String archiveIndexFileName);

	boolean validateFileAccessDefinitionName(String fileAccessDefinitionName);

	boolean validateGroupName(String groupName);

	boolean validateStorageProfileName(String storageProfileName);

	boolean validateDeferDeleteAfterArchive(
			YesNoChoice deferDeleteAfterArchive);

	boolean validateReviewDeleteList(YesNoChoice reviewDeleteList);

	boolean validateCreateReport(YesNoChoice createReport);

	/**
	 * A report request can be checked by name here, or as a local String by the next method.
	 */
	boolean validateReportRequestName(String reportRequestName);

	boolean validateLocalReportRequestString(String localReportRequestString);

	/**
	 * The whole DeleteRequest object is passed in as one value, so its inner fields are covered
	 * only if the implementation checks them.
	 */
	boolean validateDeleteRequest(DeleteRequest deleteRequest);

	boolean validateCollectionNames(EList<String> collectionNames);

}
