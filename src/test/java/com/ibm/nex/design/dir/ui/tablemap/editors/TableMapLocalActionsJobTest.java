/*
 * Drives TableMapActionsPanelHandler against a real ActionsPanel in an SWT shell. A table map
 * model entity is seeded with SQL action policy bindings for two source tables, and the handler
 * fills the panel's table viewer for ORDERS. The test edits rows, and doSave writes them back into
 * the same binding list. The outer test hands InDisplay and its run method to XvfbDisplay, and
 * InDisplay's own checks method calls the same run. run owns one PluginHost and one Shell, and the
 * second scenario uses both before the finally block disposes them.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsPanel;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsTableItem;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities.ActionType;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapLocalActionsDialog.TableMapActionsPanelHandler;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.test.XvfbDisplay;

import java.nio.file.Files;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The job of the table map editor's local actions: the actions of one source table are shown one
 * row per action phase of a table, from the action policies of the table map named after the
 * table; what the user clears or sets is kept back as the table's action policies, those of the
 * other tables untouched. Without a display the checks run in a JVM that uses Xvfb.
 */
public class TableMapLocalActionsJobTest {

	/**
	 * The source table whose actions the panel shows; the CUSTOMERS binding must come through the
	 * save unchanged.
	 */
	private static final String ORDERS = "SRC.SALES.ORDERS";

	@Test
	public void theActionsOfASourceTableAreKeptAsActionPoliciesOfTheTableMap() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			PluginHost host = PluginHost.policies(Files.createTempDirectory("actions-osgi").toFile());
			Shell shell = new Shell(Display.getDefault());
			try {
				// A fresh distributed TableMap placed in folder F1; the remaining arguments are
				// null or false.
				TableMapModelEntity tableMap = TableMapModelEntity.createTableMapModel(DistributedFactory.eINSTANCE.createTableMap(),
						null, "F1", false, null, null, null);
				List<PolicyBinding> bindings = tableMap.getActionsPolicyBindings();
				// Both seeded bindings use the BRR phase but for different tables; only the ORDERS
				// one should fill the BRR row.
				bindings.add(ActionsUtilities.createActionPolicyBinding(ORDERS, sqlAction(Action.BRR, "DELETE FROM SALES.LOG")));
				bindings.add(ActionsUtilities.createActionPolicyBinding("SRC.SALES.CUSTOMERS", sqlAction(Action.BRR, "DELETE FROM SALES.C")));
				TableMapEditorPropertyContext context = new TableMapEditorPropertyContext();
				context.setModelEntity(tableMap);
				ActionsPanel panel = new ActionsPanel(shell, SWT.NONE, false);

				TableMapActionsPanelHandler handler = new TableMapActionsPanelHandler(panel, ORDERS, context);

				@SuppressWarnings("unchecked")
				List<ActionsTableItem> items = (List<ActionsTableItem>) panel.getTableViewer().getInput();
				// One row per table-level phase whether or not a binding exists, so ARR has a row
				// but is not in use.
				assertEquals(ActionsUtilities.getTableLevelActionPhases().size(), items.size());
				ActionsTableItem beforeRow = item(items, Action.BRR);
				assertEquals("DELETE FROM SALES.LOG", beforeRow.getSqlString());
				// The on-error setting comes back as SKIP, as sqlAction set it.
				assertEquals(OnError.SKIP, beforeRow.getOnError());
				assertFalse(item(items, Action.ARR).isInUse());

				// the user clears the action of one phase and sets the SQL of another
				panel.getTableViewer().setSelection(new StructuredSelection(beforeRow));
				// With the BRR row selected, firing the clear button's selection listeners clears
				// it as a click would.
				panel.getClearButton().notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
				ActionsTableItem afterRow = item(items, Action.ARR);
				afterRow.setActionType(ActionType.SQL);
				afterRow.setSqlString("INSERT INTO SALES.LOG (ID) VALUES (:ID)");
				// The edits have already marked the handler as modified, before any save.
				assertTrue(handler.modified);
				handler.doSave();

				// Two bindings remain: the cleared ORDERS BRR binding is dropped, CUSTOMERS stays
				// first, and the new ORDERS binding is appended with the name
				// "SRC.SALES.ORDERS.ARR".
				assertEquals(2, bindings.size());
				assertEquals("SRC.SALES.CUSTOMERS", ActionsUtilities.getTableName(bindings.get(0)));
				PolicyBinding saved = bindings.get(1);
				assertEquals(ORDERS + ".ARR", saved.getName());
				// Reading the saved binding back through ActionsUtilities shows that the action
				// type and SQL survive the round trip.
				ActionsTableItem read = ActionsUtilities.createActionsTableItem(Action.ARR, saved);
				assertEquals(ActionType.SQL, read.getActionType());
				assertEquals("INSERT INTO SALES.LOG (ID) VALUES (:ID)", read.getSqlString());

				// Called inside the try so the shell and host are still open; the finally block
				// then cleans up once for both scenarios.
				anActionPhaseThatCannotBeReadKeepsItsPolicyOnSave(host, shell);
			} finally {
				shell.dispose();
				host.stop();
			}
		}

		/** The phase whose policy cannot be read is left out of the rows; its policy stays on save. */
		private static void anActionPhaseThatCannotBeReadKeepsItsPolicyOnSave(PluginHost host, Shell shell) throws Exception {
			// the plug-in that logs the failure
			host.contributePart(DesignDirectoryUI.PLUGIN_ID, "114_ui");
			// Registered before DesignDirectoryPlugin starts, and both plug-ins start in the host
			// the first scenario already used.
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			host.start(new DesignDirectoryUI());
			TableMapModelEntity tableMap = TableMapModelEntity.createTableMapModel(DistributedFactory.eINSTANCE.createTableMap(),
					null, "F2", false, null, null, null);
			List<PolicyBinding> bindings = tableMap.getActionsPolicyBindings();
			PolicyBinding unreadable = ActionsUtilities.createActionPolicyBinding(ORDERS, sqlAction(Action.BRR, "DELETE FROM SALES.LOG"));
			// Setting the event type property to a value outside its choices makes the BRR policy
			// unreadable.
			PolicyModelHelper.setPropertyValue(unreadable.getPolicy(), "com.ibm.nex.core.models.policy.eventType", "NO_SUCH_CHOICE");
			bindings.add(unreadable);
			TableMapEditorPropertyContext context = new TableMapEditorPropertyContext();
			context.setModelEntity(tableMap);
			ActionsPanel panel = new ActionsPanel(shell, SWT.NONE, false);
			TableMapActionsPanelHandler handler = new TableMapActionsPanelHandler(panel, ORDERS, context);

			@SuppressWarnings("unchecked")
			List<ActionsTableItem> items = (List<ActionsTableItem>) panel.getTableViewer().getInput();
			// The unreadable BRR phase gets no row, so there is one row fewer than there are
			// phases.
			assertEquals(ActionsUtilities.getTableLevelActionPhases().size() - 1, items.size());
			ActionsTableItem afterRow = item(items, Action.ARR);
			afterRow.setActionType(ActionType.SQL);
			afterRow.setSqlString("INSERT INTO SALES.LOG (ID) VALUES (:ID)");
			handler.doSave();

			// Two bindings: the unreadable one is kept even though no row showed it, plus the new
			// ARR binding.
			assertEquals(2, bindings.size());
			assertTrue(bindings.contains(unreadable));
		}

		/**
		 * Builds a SQL action row for a phase with on-error SKIP, used both to seed bindings and
		 * to compare what is read back.
		 */
		private static ActionsTableItem sqlAction(Action actionPhase, String sql) {
			ActionsTableItem item = new ActionsTableItem(actionPhase);
			item.setActionType(ActionType.SQL);
			item.setSqlString(sql);
			item.setOnError(OnError.SKIP);
			return item;
		}

		private static ActionsTableItem item(List<ActionsTableItem> items, Action actionPhase) {
			for (ActionsTableItem item : items) {
				if (item.getActionPhase() == actionPhase) {
					return item;
				}
			}
			// Fails with the phase as its message when no row has it, for example BRR in the
			// second scenario.
			throw new AssertionError(actionPhase);
		}
	}
}
