/*
 * Checks that the storage profile selection page of AddStorageProfileDialog lists only storage
 * profiles from an H2 design directory, and writes the chosen one into the dialog's property
 * context. OIMTransformServiceUpgradeTest opens the directory before each test and closes it
 * after, and a class-wide PluginHost.Policies rule stays in force throughout.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.design.dir.model.OIMTransformServiceUpgradeTest;

import java.sql.Statement;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The add storage profile dialog's page lists the storage profiles of a design directory on H2,
 * and the one selected goes to the dialog's context (no display: the page is not drawn).
 */
public class AddStorageProfileDialogTest {

	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

	/**
	 * Used only for its directory setup and for its connection and service fields.
	 */
	private OIMTransformServiceUpgradeTest directory = new OIMTransformServiceUpgradeTest();

	@Before
	public void openDirectory() throws Exception {
		directory.openDirectory();
	}

	@After
	public void closeDirectory() throws Exception {
		directory.closeDirectory();
	}

	@Test
	public void listsTheStorageProfilesAndKeepsTheOneSelected() throws Exception {
		Statement statement = directory.connection.getConnection().createStatement();
		// Two rows of object type Y and one of type A are inserted, and the expected row count of
		// 2 shows that only the Y rows are listed.
		statement.execute("INSERT INTO DD.PSTOBJ2 (OBJ_TYPE, OBJ_ID, OBJ_NAME, DESCRIPTION) VALUES "
				+ "('Y', 'SP', 'SP1', 'tape copy'), ('Y', 'SP', 'SP2', 'second copy'), ('A', 'SALES', 'AD1', 'an access definition')");
		statement.close();

		AddStorageProfileDialog dialog = new AddStorageProfileDialog(null);
		dialog.setEntityService(directory.service);
		// The page is created but never drawn, and buildInput returns its rows directly.
		StorageProfileSelectionPage page = (StorageProfileSelectionPage) dialog.createPage();
		List<TableNode> rows = page.buildInput();

		assertEquals(2, rows.size());
		// Column 0 of a row is the profile name and column 1 its description, and SP1 comes first.
		assertEquals("SP1", rows.get(0).getText(0));
		assertEquals("tape copy", rows.get(0).getText(1));
		// Saving the second row puts SP2 under STORAGE_PROFILE_NAME in the page's context, which
		// is the same object as the dialog's property context.
		page.saveSelection(rows.get(1));
		assertSame(page.getContext(), dialog.getPropertyContext());
		assertEquals("SP2", dialog.getPropertyContext().getStringProperty(StorageProfileSelectionPage.STORAGE_PROFILE_NAME));
	}
}
