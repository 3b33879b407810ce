/*
 * Each JUnit test hands one nested Runnable class to the workbench host to run in the designer,
 * and each runnable wraps its steps in DesignerJobs.run. The runnables drive the real wizards,
 * menus and actions through their widgets: they set text fields, check buttons and press buttons
 * by label. Results are then read back from saved model files, from the project explorer's tree or
 * from a wizard's own state. Reconcile and TransformUpdate each create a Derby database and a
 * generic JDBC connection profile named SALESDB pointing at it, and TransformUpdate reuses
 * Reconcile.jar to list the driver jars.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import static com.ibm.nex.datatools.DesignerJobs.dataAccessModel;
import static com.ibm.nex.datatools.DesignerJobs.dataProject;
import static com.ibm.nex.datatools.DesignerJobs.find;
import static com.ibm.nex.datatools.DesignerJobs.load;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static com.ibm.nex.datatools.DesignerJobs.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.Test;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataAccessPlanJobsTest;
import com.ibm.nex.datatools.logical.ui.action.ext.ReconcileAction;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ois.common.ui.RequestsInDesignerTest;

/**
 * The jobs of the logical model plug-in in the designer as bin/launcher starts it: File > New lists
 * the logical model wizard, which creates a data access model from the blank template of the
 * installation.
 */
public class LogicalModelJobsTest {

	@Test
	public void theWizardCreatesALogicalModel() throws Throwable {
		WorkbenchHost.runInWorkbench(NewModel.class);
	}

	@Test
	public void theReconcileUpdatesTheModelWithItsDataSource() throws Throwable {
		WorkbenchHost.runInWorkbench(Reconcile.class);
	}

	@Test
	public void aPlanOnAModelNotYetExpandedShowsInItsFolder() throws Throwable {
		WorkbenchHost.runInWorkbench(PlanOnNewModel.class);
	}

	@Test
	public void theTransformUpdatesAModelOfTwoSchemas() throws Throwable {
		WorkbenchHost.runInWorkbench(TransformUpdate.class);
	}

	/** Runs in the designer. */
	public static class NewModel implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				IWorkbench workbench = PlatformUI.getWorkbench();
				// The wizard is found in the New Wizard registry by its id, as File > New finds
				// it, and is initialised with the project selected, so its page defaults to that
				// project as the container.
				INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry()
						.findWizard("com.ibm.nex.datatools.logical.ui.ext.wizards.NewOptimLDMWizard").createWizard();
				wizard.init(workbench, new StructuredSelection(project));
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				dialog.create();
				NewOptimLDMWizardPage page = (NewOptimLDMWizardPage) dialog.getCurrentPage();
				assertEquals("SALES", page.getContainerName());
				assertEquals("Blank Logical Data Model", page.getSelectedTemplate().getLabel());
				((NewOptimLDMWizardPanel) page.getControl()).getFileText().setText("ORDERS");
				dialog.press(IDialogConstants.FINISH_ID);

				// Read back from the written file, so the asserts check what Finish saved, not an
				// object kept in memory.
				Package model = load(project.getFile("ORDERS.ldm"));
				assertTrue(ServiceModelHelper.isDataAccessModel(model));
				// The stored model path is relative to the workspace and starts with the project
				// name: "SALES/ORDERS.ldm".
				assertEquals("SALES/ORDERS.ldm", AnnotationHelper.getAnnotation(model, "ibm.optim.DataAccessModelPath"));
			});
		}
	}

	/**
	 * Runs in the designer: a model that the shared resource set holds, as the transform leaves the
	 * model it writes, and whose node was never expanded; the data access plan wizard adds a plan to
	 * it, and the model expanded lists the plan in its folder of plans, also after Refresh.
	 */
	public static class PlanOnNewModel implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				dataAccessModel(project.getFile("SALES.ldm"), "SALES", "CUSTOMERS", "ORDERS");
				// the model in the shared resource set, as the transform leaves the model it writes; its node not expanded
				EMFUtilities.getEMFResource(project.getFile("SALES.ldm"));
				CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.showView(IPageLayout.ID_PROJECT_EXPLORER);
				// This expands the tree only down to Data Models, so the model's own node is still
				// collapsed when the plan is added.
				assertEquals(Arrays.asList("SALES.ldm"), children(explorer, "SALES", "Data Models"));

				IWorkbench workbench = PlatformUI.getWorkbench();
				// Runs the data access plan wizard from DataAccessPlanJobsTest against the
				// project.
				DataAccessPlanJobsTest.newPlan(workbench, project);

				String plans = com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.DATA_ACCESS_PLAN_FOLDER;
				assertEquals(Arrays.asList("ORDERSPLAN"), children(explorer, "SALES", "Data Models", "SALES.ldm", "Model", plans));
				// Refresh is fired from the context menu and the menu is then hidden with a Hide
				// event. The workbench is then waited on until idle and the event queue is
				// drained, so that the refreshed tree exists before it is read again.
				MenuItem refresh = RequestsInDesignerTest.menuItem(explorer, "Re&fresh\tF5", "SALES");
				refresh.notifyListeners(SWT.Selection, new Event());
				refresh.getParent().notifyListeners(SWT.Hide, new Event());
				DesignerJobs.idle(workbench.getDisplay());
				while (workbench.getDisplay().readAndDispatch()) {
				}
				assertEquals(Arrays.asList("ORDERSPLAN"), children(explorer, "SALES", "Data Models", "SALES.ldm", "Model", plans));
			});
		}

		/** The labels under the explorer's node at the path of labels, as a user expands the nodes down to it. */
		private static List<String> children(CommonNavigator explorer, String... path) {
			// Walks the path one label at a time from the top items. findFirst().get() throws if a
			// label is missing, which fails the test. Expanding each node through the viewer makes
			// it create the child items that node.getItems() reads next.
			TreeItem[] items = explorer.getCommonViewer().getTree().getItems();
			for (String name : path) {
				TreeItem node = Arrays.stream(items).filter(item -> item.getText().equals(name)).findFirst().get();
				explorer.getCommonViewer().setExpandedState(node.getData(), true);
				items = node.getItems();
			}
			List<String> labels = new ArrayList<String>();
			for (TreeItem item : items) {
				labels.add(item.getText());
			}
			return labels;
		}
	}

	/**
	 * Runs in the designer: a data access model of a schema of a Derby database, whose data source
	 * is a connection profile of the data source explorer; the schema's table has columns the
	 * model's entity lacks, and the reconcile action on the model's root runs the reconcile
	 * wizard to the end, which adds them to the entity.
	 */
	public static class Reconcile implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				// A new temporary directory on each run, so the database is always created from
				// nothing.
				File database = new File(Files.createTempDirectory("sales").toFile(), "SALES");
				String url = "jdbc:derby:" + database.getPath();
				// create=true makes Derby create the database; try-with-resources closes the
				// connection before the shutdown below.
				try (Connection connection = DriverManager.getConnection(url + ";create=true")) {
					connection.createStatement().execute("CREATE SCHEMA S");
					connection.createStatement().execute("CREATE TABLE S.CUST (ID INT NOT NULL, NAME VARCHAR(10), CITY VARCHAR(20))");
				}
				try {
					// the profile's driver opens the database next
					DriverManager.getConnection(url + ";shutdown=true");
				} catch (SQLException e) {
					// the shutdown's answer
				}
				Properties properties = new Properties();
				// The profile loads the Derby driver from jarList: the paths of the jars of two
				// Derby classes, joined by ';'.
				properties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "org.apache.derby.iapi.jdbc.AutoloadedDriver");
				properties.setProperty("jarList", jar(org.apache.derby.iapi.jdbc.AutoloadedDriver.class) + ";" + jar(org.apache.derby.shared.api.DerbyModuleAPI.class));
				properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
				properties.setProperty("org.eclipse.datatools.connectivity.db.username", "sa");
				properties.setProperty("org.eclipse.datatools.connectivity.db.password", "");
				properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Generic JDBC");
				properties.setProperty("org.eclipse.datatools.connectivity.db.version", "1.0");
				// The profile name SALESDB is used again below, in the schema's data source
				// reference and in the data source binding added to the model.
				ProfileManager.getInstance().createProfile("SALESDB", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);

				Package model = DesignerJobs.dataAccessModel(project.getFile("SALES.ldm"), "S", "CUST");
				Package schema = (Package) model.getChildren().get(0);
				// The schema package is annotated with its physical schema name, S, and given a
				// reference to the profile.
				AnnotationHelper.addAnnotation(AnnotationHelper.createEAnnotation(schema), "ibm.optim.Schema", "S");
				ModelUIHelper.addOptimDataSourceReference(schema, "SALESDB", null);
				AnnotationHelper.addObjectExtension(model, dataSource("SALESDB", url));
				// Saved before the action runs, so the action and the later reload both see the
				// prepared model.
				model.eResource().save(null);

				// the user's clicks on the wizard the action opens: the data source, its schema, the
				// comparison, then the changes confirmed and the model updated
				Display display = PlatformUI.getWorkbench().getDisplay();
				// A one-element array, because the lambda run on the UI thread cannot assign a
				// local variable, and its failure has to reach the code after reconcile.run.
				Throwable[] failure = new Throwable[1];
				// Queued before the action opens the wizard; opening the modal dialog runs the
				// event loop, which then runs this block while the wizard's shell is the active
				// one and carries the dialog as its data.
				display.asyncExec(() -> {
					WizardDialog dialog = (WizardDialog) display.getActiveShell().getData();
					try {
						assertTrue(dialog.getCurrentPage() instanceof ReconcileDataSourceSelectionPage);
						press(dialog.getShell(), "Next >");
						assertTrue(dialog.getCurrentPage() instanceof ReconcileSchemaComparisonPage);
						press(dialog.getShell(), "Next >");
						assertTrue(dialog.getCurrentPage() instanceof ReconcileProgressPage);
						press(dialog.getShell(), "Next >");
						assertTrue(dialog.getCurrentPage() instanceof ReconcileResultsPage);
						// The results page's first check box has to be checked, and a Selection
						// event fired so the page sees the change, before Finish goes ahead.
						Button confirm = find(dialog.getCurrentPage().getControl(), Button.class).stream()
								.filter(button -> (button.getStyle() & SWT.CHECK) != 0).findFirst().get();
						confirm.setSelection(true);
						confirm.notifyListeners(SWT.Selection, new Event());
						press(dialog.getShell(), "Finish");
					} catch (Throwable e) {
						// Closing the dialog lets reconcile.run return, so the failure kept here
						// can be rethrown below.
						failure[0] = e;
						dialog.close();
					}
				});
				ReconcileAction reconcile = new ReconcileAction();
				Action action = new Action() {
				};
				// selectionChanged enables or disables the given action for the model selection;
				// the test requires it enabled before running.
				reconcile.selectionChanged(action, new StructuredSelection(model));
				assertTrue(action.isEnabled());
				reconcile.run(action);
				if (failure[0] != null) {
					throw new AssertionError(failure[0]);
				}

				// Read back from the saved file: CITY, which the entity lacked, now follows ID and
				// NAME.
				Entity cust = (Entity) ((Package) load(project.getFile("SALES.ldm")).getChildren().get(0)).getContents().get(0);
				List<String> attributes = new ArrayList<String>();
				for (Object attribute : cust.getAttributes()) {
					attributes.add(((Attribute) attribute).getName());
				}
				assertEquals(Arrays.asList("ID", "NAME", "CITY"), attributes);
			});
		}

		/**
		 * The path of the jar or directory the class was loaded from, taken from the location URI
		 * of its code source.
		 */
		static String jar(Class<?> type) throws Exception {
			return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		}

		private static PolicyBinding dataSource(String name, String url) throws Exception {
			Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
			// Each input property id is the common prefix plus "Name" or "URL", and each is bound
			// to its literal value.
			for (String[] property : new String[][] { { "Name", name }, { "URL", url } }) {
				String id = "com.ibm.nex.core.models.policy.dataStore" + property[0];
				PolicyModelHelper.getInputProperty(policy, id).setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, id, property[1]));
			}
			PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName(name);
			binding.setPolicy(policy);
			return binding;
		}
	}

	/**
	 * Runs in the designer: a physical model of a Derby database's two schemas, each of one table,
	 * transformed into a new logical model, whose entities are then removed; Transform to Logical
	 * Data Model again, onto that model, transforms the tables into the entities of their schemas'
	 * packages, which the model compared holds.
	 */
	public static class TransformUpdate implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				// A new database with two schemas, A and B, holding one table each, TA and TB.
				String url = "jdbc:derby:" + new File(Files.createTempDirectory("sales").toFile(), "SALES").getPath();
				try (Connection connection = DriverManager.getConnection(url + ";create=true")) {
					for (String schema : new String[] { "A", "B" }) {
						connection.createStatement().execute("CREATE SCHEMA " + schema);
						connection.createStatement().execute("CREATE TABLE " + schema + ".T" + schema + " (ID INT NOT NULL)");
					}
				}
				try {
					DriverManager.getConnection(url + ";shutdown=true");
				} catch (SQLException e) {
					// the shutdown's answer
				}
				Properties properties = new Properties();
				properties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "org.apache.derby.iapi.jdbc.AutoloadedDriver");
				properties.setProperty("jarList", Reconcile.jar(org.apache.derby.iapi.jdbc.AutoloadedDriver.class) + ";" + Reconcile.jar(org.apache.derby.shared.api.DerbyModuleAPI.class));
				properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
				properties.setProperty("org.eclipse.datatools.connectivity.db.username", "sa");
				properties.setProperty("org.eclipse.datatools.connectivity.db.password", "");
				properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Generic JDBC");
				properties.setProperty("org.eclipse.datatools.connectivity.db.version", "1.0");
				ProfileManager.getInstance().createProfile("SALESDB", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);

				// the physical model of both schemas
				IWorkbench workbench = PlatformUI.getWorkbench();
				INewWizard newModel = (INewWizard) workbench.getNewWizardRegistry()
						.findWizard("com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewPhysicalModelWizard").createWizard();
				newModel.init(workbench, new StructuredSelection(project));
				Dialog model = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), newModel);
				model.create();
				// First page: the model's name; second: the SALESDB profile; third: only schemas A
				// and B checked, then a Selection event so the page picks up the checks.
				find(model.getCurrentPage().getControl(), Text.class).get(0).setText("SALESPDM");
				model.press(IDialogConstants.NEXT_ID);
				select(model.getCurrentPage().getControl(), "SALESDB");
				model.press(IDialogConstants.NEXT_ID);
				Table schemas = find(model.getCurrentPage().getControl(), Table.class).get(0);
				for (TableItem item : schemas.getItems()) {
					item.setChecked(item.getText().equals("A") || item.getText().equals("B"));
				}
				schemas.notifyListeners(SWT.Selection, new Event());
				model.press(IDialogConstants.FINISH_ID);

				// the new logical model, then emptied of its entities
				CommonNavigator explorer = (CommonNavigator) workbench.getActiveWorkbenchWindow().getActivePage()
						.showView(IPageLayout.ID_PROJECT_EXPLORER);
				// The first transform, run from the model file's context menu, creates a new
				// logical model named SALES with default choices.
				DesignerJobs.inWizard(() -> RequestsInDesignerTest.menuItem(explorer, "Transform to Logical Data Model...", "SALES", "Data Models", "SALESPDM.dbm")
						.notifyListeners(SWT.Selection, new Event()), dialog -> {
					press(dialog.getShell(), "Next >");
					find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("SALES");
					press(dialog.getShell(), "Next >");
					press(dialog.getShell(), "Finish");
				});
				Resource resource = EMFUtilities.getEMFResource(project.getFile("SALES.ldm"));
				for (Object schema : ((Package) resource.getContents().get(0)).getChildren()) {
					// Each schema package holds exactly one entity after the first transform; it
					// is cleared and the file saved, so the second transform meets packages
					// without entities.
					assertEquals(1, ((Package) schema).getContents().size());
					((Package) schema).getContents().clear();
				}
				resource.save(null);

				// the transform onto that model
				Package[] compared = new Package[1];
				DesignerJobs.inWizard(() -> RequestsInDesignerTest.menuItem(explorer, "Transform to Logical Data Model...", "SALES", "Data Models", "SALESPDM.dbm")
						.notifyListeners(SWT.Selection, new Event()), dialog -> {
					// the existing model chosen in place of a new one
					List<Button> radios = find(dialog.getCurrentPage().getControl(), Button.class).stream()
							.filter(button -> (button.getStyle() & SWT.RADIO) != 0).collect(Collectors.toList());
					// The second radio button, the existing model, is chosen in place of the
					// first, and a Selection event on the first lets the page update.
					radios.get(0).setSelection(false);
					radios.get(1).setSelection(true);
					radios.get(0).notifyListeners(SWT.Selection, new Event());
					press(dialog.getShell(), "Next >");
					select(dialog.getCurrentPage().getControl(), "SALES.ldm");
					press(dialog.getShell(), "Next >");
					// the model the transform made, which Finish compares with the file
					try {
						// The wizard's rootPackage field is private, so it is read by reflection;
						// Cancel then closes the wizard, so the asserts check the compared model
						// and nothing is written to the file.
						Field root = dialog.getCurrentPage().getWizard().getClass().getDeclaredField("rootPackage");
						root.setAccessible(true);
						compared[0] = (Package) root.get(dialog.getCurrentPage().getWizard());
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
					press(dialog.getShell(), "Cancel");
				});
				List<String> entities = new ArrayList<String>();
				for (Object schema : compared[0].getChildren()) {
					for (Object entity : ((Package) schema).getContents()) {
						entities.add(((Package) schema).getName() + "/" + ((Entity) entity).getName());
					}
				}
				// Sorted so that the assert does not depend on the order of the schemas or their
				// entities.
				Collections.sort(entities);
				assertEquals(Arrays.asList("A/TA", "B/TB"), entities);
			});
		}
	}
}
