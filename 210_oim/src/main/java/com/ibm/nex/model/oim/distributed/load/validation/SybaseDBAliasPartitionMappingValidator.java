package com.ibm.nex.model.oim.distributed.load.validation;

/**
 * The Interface SybaseDBAliasPartitionMappingValidator.
 */
public interface SybaseDBAliasPartitionMappingValidator {

	/**
	 * Validate table name.
	 *
	 * @param tableName
	 *            the table name
	 * @return true, if successful
	 */
	public boolean validateTableName(String tableName);

	/**
	 * Validate partition name.
	 *
	 * @param partitionName
	 *            the partition name
	 * @return true, if successful
	 */
	public boolean validatePartitionName(String partitionName);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
