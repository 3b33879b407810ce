/*
 * Top-level settings for an extended convert: a file macro and its flag, default limits for row
 * count, file size and number of files, a live list of per-object entries, and one options object
 * of any file-option kind.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface ExtendedConvertFileInfo extends OIMObject {

	YesNoChoice getUseFileMacro();

	void setUseFileMacro(YesNoChoice value);

	String getFileMacro();

	void setFileMacro(String value);

	long getDefaultRowCount();

	void setDefaultRowCount(long value);

	long getDefaultMaximumFileSize();

	void setDefaultMaximumFileSize(long value);

	long getDefaultMaximumNumberOfFiles();

	void setDefaultMaximumNumberOfFiles(long value);

	EList<ExtendedConvertObjectData> getObjectDatas();

	AbstractExtendedConvertFileOptions getOptions();

	void setOptions(AbstractExtendedConvertFileOptions value);

}
