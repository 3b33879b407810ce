/*
 * Declares boolean checks for an access strategy: the table name, the AccessStrategyType, and an
 * int key lookup limit.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.AccessStrategyType;

public interface AccessStrategyValidator {

	boolean validate();

	boolean validateTableName(String tableName);

	boolean validateAccessStrategyType(AccessStrategyType accessStrategyType);

	boolean validateKeyLookupLimit(int keyLookupLimit);

}
