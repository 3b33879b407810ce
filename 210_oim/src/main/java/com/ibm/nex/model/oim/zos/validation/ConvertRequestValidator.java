/*
 * Declares boolean checks for a z/OS convert request, plus validate() for the request. The checks
 * cover source and destination file types and names, the source overwrite flag, control file,
 * table map, discard row limit, row sorting and CSV settings.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertSourceFileType;
import com.ibm.nex.model.oim.zos.TableMap;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ConvertRequestValidator {

	boolean validate();

	boolean validateSourceFileType(ConvertSourceFileType sourceFileType);

	boolean validateSourceFileName(String sourceFileName);

	boolean validateOverwriteSourceFile(YesNoChoice overwriteSourceFile);

	boolean validateDestinationFileType(ConvertDestinationFileType destinationFileType);

	boolean validateDestinationFileName(String destinationFileName);

	boolean validateControlFileName(String controlFileName);

	/**
	 * The table map is checked both by name and as a TableMap object through two separate methods,
	 * and the interface sets no order between them.
	 */
	boolean validateTableMapName(String tableMapName);

	boolean validateTableMap(TableMap tableMap);

	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateSortRows(YesNoChoice sortRows);

	boolean validateCsvSettings(CSVSettings csvSettings);

}
