/*
 * Per-object output settings: a file name plus row count, maximum file size and maximum file
 * count, each a long matching a default in ExtendedConvertFileInfo.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.OIMObject;

public interface ExtendedConvertObjectData extends OIMObject {

	String getFileName();

	void setFileName(String value);

	long getRowCount();

	void setRowCount(long value);

	long getMaximumFileSize();

	void setMaximumFileSize(long value);

	long getMaximumNumberOfFiles();

	void setMaximumNumberOfFiles(long value);

}
