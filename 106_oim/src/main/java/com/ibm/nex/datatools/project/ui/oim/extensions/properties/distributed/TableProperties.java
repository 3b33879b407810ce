package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This <code>TableProperties</code> interface enumerates properties for the Table
 * model object of the distributed OIM.
 *
 */
public interface TableProperties {
	/**
	 * These keys are shared by TablePropertySource and TableSection, so changing a value here
	 * unbinds both at once.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$
	public static final String REFERENCE = "reference"; //$NON-NLS-1$
	public static final String EXTRACT_FREQUENCY = "extractFrequency"; //$NON-NLS-1$
	public static final String EXTRACT_LIMIT = "extractLimit"; //$NON-NLS-1$
	public static final String DELETE_AFTER_ARCHIVE = "deleteAfterArchive"; //$NON-NLS-1$
	public static final String EXTRACT_UNCOMMITTED_ROWS = "extractUncommittedRows"; //$NON-NLS-1$
	public static final String PREDICATE_OPERATOR = "predicateOperator"; //$NON-NLS-1$
	public static final String VARIABLE_DELIMITER = "variableDelimiter"; //$NON-NLS-1$
	public static final String CORRELATION_NAME = "correlationName"; //$NON-NLS-1$
	public static final String WHERE_CLAUSE = "whereClause"; //$NON-NLS-1$
}
