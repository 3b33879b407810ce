/*
 * Fills a fresh H2 in-memory table and stores its metadata, schema name and table name in a wizard
 * context as the earlier pages would. It then checks that the column mapper lists the table's
 * columns and stores that list back in the context.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.junit.Test;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;

/**
 * The column page of the distributed lookup policy wizard lists the columns of the table chosen
 * on the earlier pages, read through the metadata the data source page stored.
 */
public class DatabaseLookupPolicyColumnMapperTest {

	@Test
	public void listsTheColumnsOfTheChosenTable() throws Exception {
		// nanoTime makes the database name unique for each run, so no tables linger from another
		// test.
		Connection db = DriverManager.getConnection("jdbc:h2:mem:columns" + System.nanoTime());
		try {
			db.createStatement().execute("CREATE SCHEMA LOOKUP");
			db.createStatement().execute("CREATE TABLE LOOKUP.NAMES (ID INT, NAME VARCHAR(20))");
			PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
			context.getValueMap().put(SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA, db.getMetaData());
			context.getValueMap().put(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME, "LOOKUP");
			context.getValueMap().put(SelectTablePolicyPage.SELECTED_TABLE_NAME, "NAMES");
			DatabaseLookupPolicyColumnMapper mapper = new DatabaseLookupPolicyColumnMapper("columns");
			mapper.setPolicyBindWizardContext(context);

			assertEquals(Arrays.asList("ID", "NAME"), mapper.getDomainTypeList(null));
			// Besides returning the names in table order, the mapper leaves the same list under
			// COLUMN_LIST.
			assertEquals(Arrays.asList("ID", "NAME"), context.getValueMap().get(DatabaseLookupPolicyColumnMapper.COLUMN_LIST));
		} finally {
			db.close();
		}
	}
}
