/*
 * Declares boolean checks for currency options: the default and global table names, the from and
 * to types, and a TrueFalseChoice.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.TrueFalseChoice;

public interface CurrencyOptionsValidator {

	boolean validate();

	boolean validateDefaultTableName(String defaultTableName);

	boolean validateGlobalTableName(String globalTableName);

	boolean validateFromType(String fromType);

	boolean validateToType(String toType);

	boolean validateTriang(TrueFalseChoice triang);

}
