/*
 * ECM output options: the common layout settings plus four yes/no flags choosing whether the
 * archive file name, description, creation date and GUID are included.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.YesNoChoice;

public interface ECMFileOptions extends AbstractExtendedConvertCommonLayoutOptions {

	YesNoChoice getIncludeArchiveFileName();

	void setIncludeArchiveFileName(YesNoChoice value);

	YesNoChoice getIncludeArchiveDescription();

	void setIncludeArchiveDescription(YesNoChoice value);

	YesNoChoice getIncludeArchiveFileCreationDate();

	void setIncludeArchiveFileCreationDate(YesNoChoice value);

	YesNoChoice getIncludeArchiveGUID();

	void setIncludeArchiveGUID(YesNoChoice value);

}
