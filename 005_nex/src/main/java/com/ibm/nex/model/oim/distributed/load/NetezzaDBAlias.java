/*
 * Declares the load settings that a Netezza database alias adds to AbstractLoadDBAlias, each as a
 * getter and setter pair. On/off switches are YesNoChoice values, and the load and file formats
 * are LoadType and FileType enumerators. Paths, the delimiter and extra parameters are plain
 * strings, and the error limit is an int.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object NetezzaDBAlias of the load model.
 */
public interface NetezzaDBAlias extends AbstractLoadDBAlias {

	YesNoChoice getPerformLoad();

	void setPerformLoad(YesNoChoice value);

	LoadType getLoadType();

	void setLoadType(LoadType value);

	YesNoChoice getDeleteFilesIfSuccessful();

	void setDeleteFilesIfSuccessful(YesNoChoice value);

	YesNoChoice getDeleteFilesIfFailure();

	void setDeleteFilesIfFailure(YesNoChoice value);

	YesNoChoice getLoadWhenSourceIsEmpty();

	void setLoadWhenSourceIsEmpty(YesNoChoice value);

	YesNoChoice getEnableDelimiterPreScan();

	void setEnableDelimiterPreScan(YesNoChoice value);

	YesNoChoice getUseNamedPipe();

	void setUseNamedPipe(YesNoChoice value);

	int getMaxErrors();

	void setMaxErrors(int value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	/**
	 * FileType sits beside getDelimiter, so a caller that sets one should check whether the other
	 * also needs setting.
	 */
	FileType getFileType();

	void setFileType(FileType value);

	String getDelimiter();

	void setDelimiter(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

}
