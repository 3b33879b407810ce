/*
 * Declares the extract-specific accessors on top of AbstractExtractRequest: the extract file name,
 * the source type, the point-and-shoot start table and the convert settings.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object ExtractRequest of the distributed model.
 */
public interface ExtractRequest extends AbstractExtractRequest {

	String getExtractFileName();

	void setExtractFileName(String value);

	DataObjectsBothChoice getExtractSourceType();

	void setExtractSourceType(DataObjectsBothChoice value);

	String getPointAndShootStartTable();

	void setPointAndShootStartTable(String value);

	String getConvertRequestName();

	void setConvertRequestName(String value);

	/**
	 * Holds a ConvertRequest object, alongside the ConvertRequest name that getConvertRequestName
	 * keeps as a plain string.
	 */
	ConvertRequest getLocalConvertRequest();

	void setLocalConvertRequest(ConvertRequest value);

	YesNoChoice getRunConvertAfterExtract();

	void setRunConvertAfterExtract(YesNoChoice value);

	YesNoChoice getDeleteExtractFileIfConvertFails();

	void setDeleteExtractFileIfConvertFails(YesNoChoice value);

}
