package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentDataItem;
import com.ibm.nex.model.oim.distributed.ColumnMap;

import java.sql.SQLException;
import java.util.List;

/**
 * Builds the Assignment Definitions of a Column Map
 * 
 *
 */
public interface ColumnMapAssignmentBuilder {
	
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; 

	/**
	 * Get the ColumnMap Assignment Definitions for an existing ColumnMap
	 * 
	 * @param columnMap
	 * @param leftEntityId
	 * @param rightEntityId
	 * @return
	 * @throws SQLException
	 */
	List<ColumnMapAssignmentDataItem> getColumnMapAssignmentDataItems(
			ColumnMap columnMap, String leftEntityId, String rightEntityId)
			throws SQLException;

	/**
	 * Create a new ColumnMap
	 * 
	 * @param columnMapName
	 * @param sourceExtractFileName
	 * @param sourceTableName
	 * @param destinationTableName
	 * @param leftEntityId
	 * @param rightEntityId
	 * @return
	 * @throws SQLException
	 */
	ColumnMap createColumnMap(String columnMapName,
			String sourceExtractFileName, String sourceTableName,
			String destinationTableName, String leftEntityId,
			String rightEntityId) throws SQLException;

}
