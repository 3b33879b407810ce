package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The table page of the distributed lookup policy wizard lists the tables of the chosen schema,
 * read through the metadata the data source page stored. The page needs a display, so without one
 * the check runs in a JVM that uses Xvfb.
 */
public class SelectTablePolicyPageTest {

	@Test
	public void listsTheTablesOfTheChosenSchema() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Connection db = DriverManager.getConnection("jdbc:h2:mem:tables" + System.nanoTime());
			Shell shell = new Shell(Display.getDefault());
			try {
				db.createStatement().execute("CREATE SCHEMA LOOKUP");
				db.createStatement().execute("CREATE TABLE LOOKUP.NAMES (ID INT)");
				db.createStatement().execute("CREATE TABLE LOOKUP.CITIES (ID INT)");
				PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
				context.getValueMap().put(SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA, db.getMetaData());
				context.getValueMap().put(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME, "LOOKUP");
				SelectTablePolicyPage page = new SelectTablePolicyPage("tables");
				page.setPolicyBindWizardContext(context);
				page.createControl(shell);

				page.onVisible();

				assertEquals(Arrays.asList("CITIES", "NAMES"), page.getList());
			} finally {
				shell.dispose();
				db.close();
			}
		}
	}
}
