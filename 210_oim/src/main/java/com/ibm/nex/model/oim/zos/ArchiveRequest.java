/*
 * An extract request variant for archiving that adds archive and index file names, a group name, a
 * defer-delete flag and an associated DeleteRequest.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.YesNoChoice;

public interface ArchiveRequest extends AbstractExtractRequest
{

	String getArchiveFileName();

	void setArchiveFileName(String value);

	String getArchiveIndexFileName();

	void setArchiveIndexFileName(String value);

	String getGroupName();

	void setGroupName(String value);

	YesNoChoice getDeferDeleteAfterArchive();

	void setDeferDeleteAfterArchive(YesNoChoice value);

	DeleteRequest getDeleteRequest();

	void setDeleteRequest(DeleteRequest value);
}
