/*
 * Model object that pairs a qualified table name with a true/false encryption type, each read and
 * set through accessors.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;

public interface TableEncryptionEntry extends OIMObject {

	TrueFalseChoice getEncryptionType();
	
	void setEncryptionType(TrueFalseChoice encryptionType);
	
	String getQualifiedTableName();
	
	void setQualifiedTableName(String qualifiedTableName);

}
