/*
 * Model object holding three yes/no switches for encrypting the archive, index and extract files.
 * It also holds a list of per-table encryption entries, which is exposed only through a getter
 * with no setter.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface TableEncryptionSettings extends OIMObject {

	YesNoChoice getEncryptArchiveFile();
	
	void setEncryptArchiveFile(YesNoChoice encryptArchiveFile);
	
	YesNoChoice getEncryptIndexFile();
	
	void setEncryptIndexFile(YesNoChoice encryptIndexFile);
	
	YesNoChoice getEncryptExtractFile();
	
	void setEncryptExtractFile(YesNoChoice encryptExtractFile);
	
	EList<TableEncryptionEntry> getTableEncryptionEntries();
}
