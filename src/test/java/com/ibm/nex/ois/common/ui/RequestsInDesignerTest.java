package com.ibm.nex.ois.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelFactory;
import com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizardPanel;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.common.ui.util.Messages;
import com.ibm.nex.ois.common.ui.wizard.ConfirmationPage;
import com.ibm.nex.ois.common.ui.wizard.ConfirmationPanel;
import com.ibm.nex.ois.executor.ui.ExecutorUIPlugin;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePage;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePanel;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.resources.ui.AccessDefinitionPropertiesPage;
import com.ibm.nex.ois.resources.ui.NewRequestModelPage;
import com.ibm.nex.ois.resources.ui.OSPlatformSelectionPage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchListener;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.internal.IObjectActionContributor;
import org.eclipse.ui.internal.ObjectActionContributorManager;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.Test;

/**
 * The request, run and licence plug-ins in the designer as bin/launcher starts it: File > New's
 * request wizards, the run actions the project explorer offers on request and service files, the
 * licence preference page and the executor's launch.
 */
public class RequestsInDesignerTest {

	/**
	 * File > New lists the request wizards; the extract request wizard, on a data design project
	 * with a logical model and its data access plan of a start and a related entity, writes the
	 * distributed extract request the user fills in, with the relationship of the two. The run
	 * action of the request file stops before running while the Command Processor preference names
	 * no command processor; with the runtime's stand-in named, its run wizard shows the request's
	 * export file text and Finish runs the stand-in on it, whose return code 4 is the code's
	 * informational status.
	 */
	@Test
	public void theExtractRequestWizardWritesARequest() throws Exception {
		WorkbenchHost.runInWorkbench(RequestWizard.class);
	}

	/**
	 * A user makes a service of their own database with the designer's wizards (ServiceDefinition);
	 * in the designer started again on that workspace, the project explorer shows it under the
	 * project's services, and Run Service of its context menu derives the service request, which
	 * requires the data privacy licence, and checks the licence: with the trial licence chosen it
	 * offers to make one, no key is made and the run stops with the code's own message, no licence
	 * stored and no run wizard opened. A service whose request cannot be built (no update policy
	 * binding) stops with the failed load's message.
	 */
	@Test
	public void theRunActionOfAServiceIsRefusedByTheLicenceCheck() throws Exception {
		// Both runs use the same workspace, so the second finds the project and services the first
		// wrote. The order of the two matters.
		File workspace = Files.createTempDirectory("workspace").toFile();
		WorkbenchHost.runInWorkbench(ServiceDefinition.class, workspace);
		WorkbenchHost.runInWorkbench(ServiceRun.class, workspace);
	}

	/** The licence preference page opens under the suite's preferences and shows that no licence is installed. */
	@Test
	public void theLicencePageShowsNoLicence() throws Exception {
		WorkbenchHost.runInWorkbench(LicencePage.class);
	}

	/**
	 * The Command Processor preference page takes the folder of the runtime's programs: a folder
	 * without pr0cmnd is refused with the page's message and changes nothing; the folder of the
	 * stand-ins makes its pr0cmnd the command processor.
	 */
	@Test
	public void theCommandProcessorPageRefusesAFolderWithoutPr0cmnd() throws Exception {
		WorkbenchHost.runInWorkbench(CommandProcessorPage.class);
	}

	/**
	 * The run wizard's launch of a service request: a configuration of the executor's launch type
	 * runs the executor through bin/launcher, the command the executor plug-in's preference holds,
	 * on examples/mask-request.xmi pointed at a table of this test, whose names come back scrambled.
	 */
	@Test
	public void theExecutorLaunchRunsTheExecutorThroughTheLauncher() throws Exception {
		WorkbenchHost.runInWorkbench(ExecutorLaunch.class);
	}

	/** A test in the designer. */
	public abstract static class InDesigner implements Runnable {

		/**
		 * Runnable.run cannot throw checked exceptions, so they are wrapped. Runtime exceptions
		 * and errors pass unchanged, so assertion failures keep their type.
		 */
		@Override
		public void run() {
			try {
				test();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		protected abstract void test() throws Exception;
	}

	public static class RequestWizard extends InDesigner {

		@Override
		protected void test() throws Exception {
			List<String> wizards = new ArrayList<String>();
			for (IWizardDescriptor wizard : PlatformUI.getWorkbench().getNewWizardRegistry().getRootCategory()
					.findCategory(new Path("com.ibm.nex.ois.resources.ui")).getWizards()) {
				wizards.add(wizard.getLabel());
			}
			// The category's wizard labels, in the order the registry gives them.
			assertEquals(Arrays.asList("Archive Request", "Convert Request", "Extract Request", "Load Request", "Restore Request"), wizards);

			IProject project = DesignerJobs.dataProject("SALES");
			// The data source is registered before the model that names "SALESDB" is written.
			DatastoreUIActivator.getDefault().getDataSourceRepositoryService().addDataSourcePolicy(dataSource());
			logicalModel(project.getFile("SALES.ldm"));

			INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
					.findWizard("com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizard").createWizard();
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(new DatabaseDesignProject(project)));
			// The test's own dialog subclass, so its buttons can be reached and pressed.
			Dialog dialog = new Dialog(new Shell(PlatformUI.getWorkbench().getDisplay()), wizard);
			dialog.create();
			// the model, its plan and the other pages keep what they propose
			for (IWizardPage page = dialog.getCurrentPage();; page = dialog.getCurrentPage()) {
				Composite control = (Composite) page.getControl();
				if (page instanceof NewRequestModelPage) {
					controls(control, Text.class).get(0).setText("CUSTOMERS");
				} else if (page instanceof OSPlatformSelectionPage) {
					select(control, com.ibm.nex.ois.resources.ui.util.Messages.OSPlatformSelectionPage_DistributedName);
				} else if (page.getName().equals("distributedRequestNamePage")) {
					controls(control, Combo.class).get(0).setText("SALES");
					controls(control, Combo.class).get(1).setText("CUSTOMERS");
				} else if (page instanceof AccessDefinitionPropertiesPage) {
					controls(control, Combo.class).get(1).setText("SALES");
					controls(control, Combo.class).get(2).setText("OPTIM");
				} else if (page.getName().equals("extractRequestModelPage")) {
					controls(control, Combo.class).get(0).setText("CUSTOMERS.XF");
				}
				if (!dialog.button(IDialogConstants.NEXT_ID).isEnabled()) {
					assertTrue(page.getName() + ": " + page.getErrorMessage(), dialog.button(IDialogConstants.FINISH_ID).isEnabled());
					dialog.press(IDialogConstants.FINISH_ID);
					break;
				}
				dialog.press(IDialogConstants.NEXT_ID);
			}

			IFile file = project.getFile("CUSTOMERS.oim");
			byte[] written = Files.readAllBytes(file.getLocation().toFile().toPath());
			// Read from the bytes on disk, not from a workspace model.
			ExtractRequest request = EcoreUtils.loadModelElements(written, ExtractRequest.class).get(0);
			assertEquals("SALES.CUSTOMERS", request.getName());
			assertEquals("CUSTOMERS.XF", request.getExtractFileName());
			assertEquals("OPTIM.CUSTOMERS", request.getLocalAccessDefinition().getStartTableName());
			// The default qualifier joins the data source and the schema: "SALES" and "OPTIM" give
			// "SALES.OPTIM".
			assertEquals("SALES.OPTIM", request.getLocalAccessDefinition().getDefaultQualifier());
			// the relationship of no original name is one of the suite's own (PST), written beside the request
			AccessDefinitionRelationship relationship = request.getLocalAccessDefinition().getRelationships().get(0);
			assertEquals(Arrays.asList("CUSTOMERS_ORDERS", "PST", "OPTIM.ORDERS"), Arrays.asList(relationship.getName(), relationship.getType(),
					relationship.getChildTableName()));
			// The relationship written beside the request names its child table with the data
			// source in front: "SALES.OPTIM.ORDERS".
			assertEquals("SALES.OPTIM.ORDERS", EcoreUtils.loadModelElements(written, com.ibm.nex.model.oim.distributed.Relationship.class).get(0)
					.getChildTableName());

			// With no command processor set, the action's only message is the missing executable
			// message, formatted with two nulls, and no wizard opens.
			assertEquals(Collections.singletonList(MessageFormat.format(Messages.AbstractRunRequestActionDelegate_MissingExecutableMessage, new Object[] { null, null })),
					runAction("com.ibm.nex.ois.pr0cmnd.ui.popup.actions.RunOptimModelRequestActionDelegate", OIMModelFactory.INSTANCE.makeModel(file, null)));

			// Run Request with the Command Processor preference on the stand-in of the runtime's command
			// processor, as the README sets it: the confirmation page shows the request's export file text,
			// Finish imports it and runs it
			String executable = new File("stubs/distributed/bin/pr0cmnd").getAbsolutePath();
			// Set before the action is made, so the run wizard finds the executable.
			Pr0cmndUIPlugin.getDefault().getPreferenceStore().setValue("executable", executable);
			List<IStatus> logged = new ArrayList<IStatus>();
			// Collects what is logged during the run. The listener is removed as soon as the
			// wizard is done.
			ILogListener listener = (status, plugin) -> logged.add(status);
			Platform.addLogListener(listener);
			// Registered before the run so both launches are captured.
			List<ILaunch> launches = launches();
			List<String> shown = new ArrayList<String>();
			IAction runRequest = action("com.ibm.nex.ois.pr0cmnd.ui.popup.actions.RunOptimModelRequestActionDelegate", OIMModelFactory.INSTANCE.makeModel(file, null));
			DesignerJobs.inWizard(() -> runRequest.run(), run -> {
						// Next is pressed until the confirmation page, whatever pages come in
						// between.
						while (!(run.getCurrentPage() instanceof ConfirmationPage)) {
							DesignerJobs.press(run.getShell(), "Next >");
						}
						shown.add(((ConfirmationPanel) run.getCurrentPage().getControl()).getRequestText().getText());
						DesignerJobs.press(run.getShell(), "Finish");
					});
			Platform.removeLogListener(listener);
			assertTrue(shown.toString(), shown.get(0).startsWith("CREATE EXTR SALES.CUSTOMERS"));
			// Two launches: the import of the export file, then the run of the request.
			assertEquals(2, launches.size());
			assertTrue(launches.get(0).getAttribute("commandLine"), launches.get(0).getAttribute("commandLine").matches(executable + " -IMPORT INPUT=\\S+ OUTPUT=\\S+ OVERWRITE\\+\\s+"));
			String run = console(launches.get(1).getProcesses()[0]);
			assertTrue(run, run.contains("pr0cmnd -R TYPE=EXTRACT REQUEST=SALES.CUSTOMERS OUTPUT="));
			// The message logged for return code 4, expected once for each of the two launches.
			String ended = MessageFormat.format("Optim {0} ended with informational messages - exit value is {1}", executable, "4");
			List<String> statuses = new ArrayList<String>();
			for (IStatus status : logged) {
				if (status.getSeverity() == IStatus.INFO && status.getMessage().equals(ended)) {
					statuses.add(status.getMessage());
				}
			}
			assertEquals(Arrays.asList(ended, ended), statuses);
		}

		/** A data access model of one schema, read from the data source, and one entity, with a data access plan of the entity. */
		private static void logicalModel(IFile file) throws Exception {
			Package root = LogicalDataModelFactory.eINSTANCE.createPackage();
			root.setName("Model");
			// The annotation marks the root package as a data access model.
			AnnotationHelper.addAnnotation(root, "ibm.optim.DataAccessModel", "true");
			Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
			schema.setName("OPTIM");
			root.getChildren().add(schema);
			ModelUIHelper.addOptimDataSourceReference(schema, "SALESDB", "sa");
			Entity entity = entity(schema, "CUSTOMERS", "ID", "NAME");
			Entity orders = entity(schema, "ORDERS", "ID", "CUSTOMER_ID");
			// the relationship of the orders' foreign key, of no original name, as a transform makes it
			Key[] keys = { LogicalDataModelFactory.eINSTANCE.createPrimaryKey(), LogicalDataModelFactory.eINSTANCE.createForeignKey() };
			Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
			relationship.setName("CUSTOMERS_ORDERS");
			for (int i = 0; i < keys.length; i++) {
				Entity owner = i == 0 ? entity : orders;
				keys[i].getAttributes().add(owner.findAttribute(i == 0 ? "ID" : "CUSTOMER_ID"));
				owner.getKeys().add(keys[i]);
				RelationshipEnd end = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
				end.setEntity(owner);
				end.setKey(keys[i]);
				relationship.getRelationshipEnds().add(end);
			}
			// The relationship is owned by the orders entity, the side of the foreign key.
			orders.getRelationships().add(relationship);
			ServiceModelHelper.addDataAccessPlanExtension(root, ModelUIHelper.createDataAccessPlan("SALES/SALES.ldm", root, "CUSTOMERSPLAN", entity,
					Collections.singletonList(orders), null));
			// The empty file is created first so the workspace has it. EMF then writes its
			// location directly, and refreshLocal brings the workspace in step with what was
			// written.
			file.create(new ByteArrayInputStream(new byte[0]), true, null);
			Resource resource = new XMIResourceImpl(URI.createFileURI(file.getLocation().toOSString()));
			resource.getContents().add(root);
			resource.save(null);
			file.refreshLocal(IResource.DEPTH_ZERO, null);
		}

		private static Entity entity(Package schema, String name, String... columns) {
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName(name);
			for (String column : columns) {
				Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
				attribute.setName(column);
				entity.getAttributes().add(attribute);
			}
			schema.getContents().add(entity);
			return entity;
		}

		/** A JDBC data source as the designer keeps it in its repository. */
		private static PolicyBinding dataSource() throws Exception {
			Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
			for (String[] property : new String[][] { { "Name", "SALESDB" }, { "URL", "jdbc:h2:mem:SALESDB" }, { "Type", DataStoreType.RDB_JDBC.getLiteral() },
					{ "UserName", "sa" } }) {
				// Each property id is the common prefix plus the name, for example
				// "com.ibm.nex.core.models.policy.dataStoreURL".
				String id = "com.ibm.nex.core.models.policy.dataStore" + property[0];
				PolicyModelHelper.getInputProperty(policy, id).setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, id, property[1]));
			}
			PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap").setBinding(
					PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, Collections.singletonMap("org.eclipse.datatools.connectivity.db.vendor", "H2")));
			PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName("SALESDB");
			binding.setPolicy(policy);
			return binding;
		}

		/** Selects the radio button of the label, as a click does. */
		private static void select(Composite parent, String label) {
			for (Button button : controls(parent, Button.class)) {
				if (button.getText().equals(label)) {
					button.setSelection(true);
					// A null event still reaches the button's listeners, as a click would.
					button.notifyListeners(SWT.Selection, null);
				}
			}
		}
	}

	/**
	 * The user's path to a service: a data design project; a physical model of their Derby
	 * database through a connection profile the physical model wizard makes (a profile of a
	 * database that is not there shows what connecting answered; the profile New... makes is
	 * chosen); Transform to Logical Data Model on the model's node, which writes the logical model
	 * with the tables' entities and its data source; a data access plan of the customers and their
	 * orders, which the explorer, having loaded the model, shows in its folder; the in-place service
	 * of the plan. Then a copy of the service without its update policy binding.
	 */
	public static class ServiceDefinition extends InDesigner {

		@Override
		protected void test() throws Exception {
			// A Derby database in a new temporary folder, created by the first connection through
			// create=true.
			String url = "jdbc:derby:" + new File(Files.createTempDirectory("sales").toFile(), "SALES");
			try (Connection connection = DriverManager.getConnection(url + ";create=true", "sa", "sa")) {
				connection.createStatement().execute("CREATE SCHEMA SALES");
				connection.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT NOT NULL PRIMARY KEY, NAME VARCHAR(30))");
				connection.createStatement().execute("CREATE TABLE SALES.ORDERS (ID INT NOT NULL PRIMARY KEY, CUSTOMER_ID INT REFERENCES SALES.CUSTOMERS(ID))");
			}
			// Derby reports a completed shutdown by throwing an SQLException, so this exception is
			// expected and dropped.
			try {
				// the profile's driver opens the database next
				DriverManager.getConnection(url + ";shutdown=true");
			} catch (SQLException e) {
				// the shutdown's answer
			}
			IProject project = DesignerJobs.dataProject("SALES");
			DesignerJobs.Dialog model = newWizard("com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewPhysicalModelWizard", project);
			DesignerJobs.find(model.getCurrentPage().getControl(), Text.class).get(0).setText("SALESPDM");
			model.press(IDialogConstants.NEXT_ID);
			// a profile of a database that is not there: Next shows what connecting answered
			newProfile(model, "NODB", url + "X");
			model.press(IDialogConstants.NEXT_ID);
			String answer = null;
			try {
				// The same driver's error for the same URL, to compare with what the wizard's page
				// shows.
				DriverManager.getConnection(url + "X", "sa", "sa");
			} catch (SQLException e) {
				answer = e.getMessage();
			}
			// Page name and message are compared as one string, so a failure shows both.
			assertEquals("SchemasPage " + answer, model.getCurrentPage().getName() + " " + model.getCurrentPage().getErrorMessage());
			model.press(IDialogConstants.BACK_ID);
			// the profile New... makes is the one selected
			newProfile(model, "SALESDB", url);
			assertEquals("SALESDB", DesignerJobs.find(model.getCurrentPage().getControl(), Table.class).get(0).getSelection()[0].getText());
			model.press(IDialogConstants.NEXT_ID);
			Table schemas = DesignerJobs.find(model.getCurrentPage().getControl(), Table.class).get(0);
			for (TableItem item : schemas.getItems()) {
				// Only the SALES schema is checked. The selection event lets the page take the new
				// check states.
				item.setChecked(item.getText().equals("SALES"));
			}
			schemas.notifyListeners(SWT.Selection, new Event());
			model.press(IDialogConstants.FINISH_ID);

			CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("org.eclipse.ui.navigator.ProjectExplorer");
			MenuItem transform = menuItem(explorer, "Transform to Logical Data Model...", "SALES", "Data Models", "SALESPDM.dbm");
			DesignerJobs.inWizard(() -> transform.notifyListeners(SWT.Selection, new Event()), dialog -> {
				// the new model of a new data source named after the profile, its name, the transform's outcome
				DesignerJobs.press(dialog.getShell(), "Next >");
				DesignerJobs.find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("SALES");
				DesignerJobs.press(dialog.getShell(), "Next >");
				DesignerJobs.press(dialog.getShell(), "Finish");
			});
			// the model's root package shown in the explorer, which loads the model before the plan is added
			node(explorer, "SALES", "Data Models", "SALES.ldm", "Package1");
			List<String> entities = new ArrayList<String>();
			for (Object entity : DesignerJobs.load(project.getFile("SALES.ldm")).getEntitiesRecursively()) {
				// Each entity with its count of relationships. ORDERS has the one made from its
				// foreign key.
				entities.add(((Entity) entity).getName() + " " + ((Entity) entity).getRelationships().size());
			}
			assertEquals(Arrays.asList("CUSTOMERS 0", "ORDERS 1"), entities);

			DesignerJobs.Dialog plan = newWizard("com.ibm.nex.datatools.project.ui.policy.extensions.wizards.NewDataAccessPlanWizard", project);
			// the project, the model, the plan's name, its schema, its start entity with the related orders
			plan.press(IDialogConstants.NEXT_ID);
			DesignerJobs.select(plan.getShell(), "SALES.ldm");
			plan.press(IDialogConstants.NEXT_ID);
			DesignerJobs.find(plan.getCurrentPage().getControl(), Text.class).get(0).setText("CUSTOMERSPLAN");
			plan.press(IDialogConstants.NEXT_ID);
			DesignerJobs.select(plan.getCurrentPage().getControl(), "SALES");
			plan.press(IDialogConstants.NEXT_ID);
			plan.press(IDialogConstants.NEXT_ID);
			DesignerJobs.select(plan.getCurrentPage().getControl(), "CUSTOMERS");
			DesignerJobs.press(plan.getCurrentPage().getControl(), "Apply");
			plan.press(IDialogConstants.FINISH_ID);
			// the explorer loads the changed model again: its root package's folder of plans shows the plan
			TreeItem plans = node(explorer, "SALES", "Data Models", "SALES.ldm", "Package1",
					com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.DATA_ACCESS_PLAN_FOLDER);
			// Expanding by the element lets the viewer create the folder's children before they
			// are read.
			explorer.getCommonViewer().setExpandedState(plans.getData(), true);
			assertEquals("CUSTOMERSPLAN", plans.getItems()[0].getText());

			DesignerJobs.Dialog service = newWizard("com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizard", project);
			// its name and the in-place template, the data source, its model, the plan
			((NewServiceWizardPanel) service.getCurrentPage().getControl()).getServiceNameText().setText("CUSTOMERS");
			DesignerJobs.select(service.getCurrentPage().getControl(), "In Place");
			service.press(IDialogConstants.NEXT_ID);
			service.press(IDialogConstants.NEXT_ID);
			DesignerJobs.select(service.getCurrentPage().getControl(), "SALES.ldm");
			service.press(IDialogConstants.NEXT_ID);
			service.press(IDialogConstants.FINISH_ID);

			IFile file = project.getFile("CUSTOMERS.svc");
			// a copy of the service without its update policy binding
			Resource resource = new XMIResourceImpl(URI.createFileURI(file.getLocation().toOSString()));
			resource.load(null);
			((ServiceAccessPlan) ((Service) resource.getContents().get(0)).getAccessPlan()).getTargetPolicyBindings().clear();
			resource.setURI(URI.createFileURI(file.getLocation().toOSString().replace("CUSTOMERS", "NOUPDATE")));
			resource.save(null);
			// Refreshing the folder lets the workspace see the new file.
			file.getParent().refreshLocal(IResource.DEPTH_ONE, null);
		}

		/** A generic JDBC profile of the Derby database at the URL, made with the physical model wizard's New... */
		private static void newProfile(DesignerJobs.Dialog model, String name, String url) {
			DesignerJobs.inWizard(() -> DesignerJobs.press(model.getShell(), "New..."), profile -> {
				DesignerJobs.find(profile.getCurrentPage().getControl(), Text.class).get(0).setText(name);
				DesignerJobs.press(profile.getShell(), "Next >");
				List<Text> texts = DesignerJobs.find(profile.getCurrentPage().getControl(), Text.class);
				// Paired by index with the profile page's texts: database, driver class, the two
				// jars joined with ";", URL, user and password. The order must follow the page's
				// fields.
				String[] values = { "SALES", "org.apache.derby.iapi.jdbc.AutoloadedDriver",
						jar(org.apache.derby.iapi.jdbc.AutoloadedDriver.class) + ";" + jar(org.apache.derby.shared.api.DerbyModuleAPI.class), url, "sa", "sa" };
				for (int i = 0; i < values.length; i++) {
					texts.get(i).setText(values[i]);
				}
				DesignerJobs.press(profile.getShell(), "Finish");
			});
		}

		/** The File > New wizard of the id, opened on the project. */
		private static DesignerJobs.Dialog newWizard(String id, IProject project) throws Exception {
			INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(id).createWizard();
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
			DesignerJobs.Dialog dialog = new DesignerJobs.Dialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			dialog.create();
			return dialog;
		}

		private static String jar(Class<?> type) {
			try {
				// The file the class was loaded from, which is the jar put on the profile's driver
				// path.
				return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static class ServiceRun extends InDesigner {

		@Override
		protected void test() throws Exception {
			// An empty licence URL leaves no licence to fetch, so the run goes the trial licence
			// path.
			LicenseUIPlugin.getDefault().getPreferenceStore().setValue("licenseURL", "");
			CommonNavigator explorer = (CommonNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("org.eclipse.ui.navigator.ProjectExplorer");
			// Two messages in order: the trial licence offer, formatted with an empty argument,
			// then the generation error.
			assertEquals(Arrays.asList(MessageFormat.format(Messages.AbstractRunRequestActionDelegate_GenerateTrialLicenseMessage, ""),
					Messages.AbstractRunRequestActionDelegate_LicenseGenerationErrorMessage),
					runFromMenu(explorer, "Run Service", "SALES", com.ibm.nex.datatools.project.ui.svc.extensions.Messages.SERVICE_FOLDER, "CUSTOMERS.svc"));
			assertFalse(LicenseUIPlugin.getDefault().getLicenseManager().hasLicense());
			// The copy without update policy binding fails to load, and its message names the
			// file.
			assertEquals(Arrays.asList(MessageFormat.format(Messages.AbstractRunRequestActionDelegate_LoadFailedMessage, "NOUPDATE.svc")),
					runFromMenu(explorer, "Run Service", "SALES", com.ibm.nex.datatools.project.ui.svc.extensions.Messages.SERVICE_FOLDER, "NOUPDATE.svc"));
		}
	}

	public static class LicencePage implements Runnable {

		@Override
		public void run() {
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					"com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePage", null, null);
			try {
				// create builds the dialog without opening it. The finally block closes it
				// whatever the asserts do.
				dialog.create();
				LicensePreferencePage page = (LicensePreferencePage) dialog.getSelectedPage();
				LicensePreferencePanel panel = controls((Composite) page.getControl(), LicensePreferencePanel.class).get(0);
				// the licence server of the declared initializer, no licence from it and no trial licence
				assertEquals("http://localhost:8080/server/license", panel.getUrlText().getText());
				assertEquals(0, panel.getLicenseViewer().getTree().getItemCount());
				assertEquals(com.ibm.nex.ois.lic.ui.util.Messages.LicensePreferencePanel_GenerateTrialLicenseButton, panel.getMultiPurposeButton().getText());
			} finally {
				dialog.close();
			}
		}
	}

	public static class CommandProcessorPage extends InDesigner {

		@Override
		protected void test() throws Exception {
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					"com.ibm.nex.ois.pr0cmnd.ui.preferences.Pr0cmndPreferencePage", null, null);
			dialog.setBlockOnOpen(false);
			dialog.open();
			PreferencePage page = (PreferencePage) dialog.getSelectedPage();
			Text folder = controls(page.getControl().getParent(), Text.class).get(0);
			File empty = Files.createTempDirectory("programs").toFile();
			folder.setText(empty.getPath());
			// A folder without pr0cmnd: the page keeps its message naming the missing path, and
			// the preference stays "".
			DesignerJobs.press(dialog.getShell(), "Apply and Close");
			assertEquals(MessageFormat.format(com.ibm.nex.ois.pr0cmnd.ui.util.Messages.Pr0cmndPreferencePage_FileNotFoundMessage,
					new File(empty, "pr0cmnd").getAbsolutePath()), page.getMessage());
			assertEquals("", Pr0cmndUIPlugin.getDefault().getPreferenceStore().getString("executable"));

			folder.setText(new File("stubs/distributed/bin").getAbsolutePath());
			DesignerJobs.press(dialog.getShell(), "Apply and Close");
			// A null shell shows the dialog closed once the folder was accepted.
			assertEquals(null, dialog.getShell());
			assertEquals(new File("stubs/distributed/bin/pr0cmnd").getAbsolutePath(), Pr0cmndUIPlugin.getDefault().getPreferenceStore().getString("executable"));
		}
	}

	public static class ExecutorLaunch extends InDesigner {

		@Override
		protected void test() throws Exception {
			// the executor opens the database while this test has it closed
			String database = "jdbc:h2:" + new File(Files.createTempDirectory("customers").toFile(), "customers");
			Properties user = new Properties();
			user.put("user", "sa");
			user.put("password", "");
			try (Connection connection = new org.h2.Driver().connect(database, user)) {
				connection.createStatement().execute("CREATE SCHEMA OPTIM; CREATE TABLE OPTIM.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30));"
						+ " INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada Lovelace'), (2, 'Alan Turing')");
			}
			String request = new String(Files.readAllBytes(new File("examples/mask-request.xmi").toPath()), StandardCharsets.UTF_8)
					.replace("jdbc:h2:/tmp/demo/customers", database);

			String executable = ExecutorUIPlugin.getDefault().getPreferenceStore().getString("executable");
			// Canonical files, so a relative path or a link to the launcher still compares equal.
			assertEquals(new File("bin/launcher").getCanonicalFile(), new File(executable).getCanonicalFile());
			RequestProcessingContext context = new RequestProcessingContext(Usage.EXECUTE);
			context.setDerivedModel((SQLObject) EcoreUtils.loadModel(request.getBytes(StandardCharsets.UTF_8)));
			context.setLaunchConfigurationTypeId("com.ibm.nex.launch.config.optimExecutor");
			context.setExecutable(executable);
			// Runs on this thread, and no progress is shown.
			new LaunchRequestExecutionRunnable(null, context, true).run(new NullProgressMonitor());

			IProcess process = DebugPlugin.getDefault().getLaunchManager().getLaunches()[0].getProcesses()[0];
			Display display = PlatformUI.getWorkbench().getDisplay();
			// Waits up to two minutes, dispatching UI events. getExitValue throws if the process
			// has not ended by then.
			for (long end = System.currentTimeMillis() + 120000; !process.isTerminated() && System.currentTimeMillis() < end;) {
				if (!display.readAndDispatch()) {
					Thread.sleep(100);
				}
			}
			assertEquals(0, process.getExitValue());
			try (Connection connection = new org.h2.Driver().connect(database, user)) {
				ResultSet rows = connection.createStatement().executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS ORDER BY ID");
				for (String name : new String[] { "Ada Lovelace", "Alan Turing" }) {
					assertTrue(rows.next());
					// Each name comes back changed but of the same length.
					assertNotEquals(name, rows.getString(1));
					assertEquals(name.length(), rows.getString(1).length());
				}
			}
		}
	}

	/**
	 * Runs the action the project explorer offers on the node as a user picks it from the node's
	 * context menu, answering each message dialog with its first button (yes, OK) and closing a
	 * wizard it opens.
	 * 
	 * @return the messages of the dialogs and the titles of the wizards
	 */
	static List<String> runAction(String id, Object node) throws Exception {
		IAction action = action(id, node);
		return answering(() -> action.run());
	}

	/** The action of the id that the project explorer offers on the node, as its context menu shows it. */
	static IAction action(String id, Object node) throws Exception {
		final StructuredSelection selection = new StructuredSelection(node);
		final MenuManager menu = new MenuManager();
		// Object contributions go into the additions group, so the menu needs that group for them
		// to be added.
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		ObjectActionContributorManager.getManager().contributeObjectActions(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView("org.eclipse.ui.navigator.ProjectExplorer"), menu, new ISelectionProvider() {

					public ISelection getSelection() {
						return selection;
					}

					public void setSelection(ISelection selection) {
					}

					public void addSelectionChangedListener(ISelectionChangedListener listener) {
					}

					public void removeSelectionChangedListener(ISelectionChangedListener listener) {
					}
				}, new HashSet<IObjectActionContributor>());
		// The action of the contribution with the id, as the explorer would show it for the
		// selection.
		return ((ActionContributionItem) menu.find(id)).getAction();
	}

	/** The launches that the launch manager adds from now on. */
	public static List<ILaunch> launches() {
		List<ILaunch> launches = new ArrayList<ILaunch>();
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(new ILaunchListener() {

			// Filled as launches are added, so callers read it after the run.
			public void launchAdded(ILaunch launch) {
				launches.add(launch);
			}

			public void launchChanged(ILaunch launch) {
			}

			public void launchRemoved(ILaunch launch) {
			}
		});
		return launches;
	}

	/** The text of the process's console, once the process has ended and its output has reached it. */
	public static String console(IProcess process) throws Exception {
		Display display = PlatformUI.getWorkbench().getDisplay();
		TextConsole console = (TextConsole) DebugUITools.getConsole(process);
		String text = console.getDocument().get();
		// Waits up to 20 seconds for the process to end and its output to reach the console,
		// dispatching UI events. On timeout the text read so far is returned.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !(process.isTerminated() && text.contains("nothing was run"));) {
			if (!display.readAndDispatch()) {
				Thread.sleep(100);
			}
			text = console.getDocument().get();
		}
		return text;
	}

	/**
	 * Runs the item of the label from the context menu of the explorer's node at the path of labels,
	 * as a user expands the nodes, selects the last one and picks the item, answering the dialogs
	 * as {@link #runAction} does.
	 */
	static List<String> runFromMenu(CommonNavigator explorer, String label, String... path) throws Exception {
		MenuItem picked = menuItem(explorer, label, path);
		List<String> messages = answering(() -> picked.notifyListeners(SWT.Selection, new Event()));
		// Hides the menu as closing it does, so a later menuItem shows it afresh.
		picked.getParent().notifyListeners(SWT.Hide, new Event());
		return messages;
	}

	/**
	 * The item of the label in the context menu of the explorer's node at the path of labels, as a
	 * user expands the nodes, selects the last one and opens its menu.
	 */
	public static MenuItem menuItem(CommonNavigator explorer, String label, String... path) {
		Tree tree = explorer.getCommonViewer().getTree();
		TreeItem node = node(explorer, path);
		tree.setSelection(node);
		Event click = new Event();
		click.item = node;
		// The selection event lets the explorer take the selection, so the Show event builds the
		// menu for that node.
		tree.notifyListeners(SWT.Selection, click);
		Menu menu = tree.getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		List<String> labels = new ArrayList<String>();
		MenuItem pick = null;
		for (MenuItem item : menu.getItems()) {
			labels.add(item.getText());
			// If several items carry the label, the last one is picked.
			if (item.getText().equals(label)) {
				pick = item;
			}
		}
		assertTrue(label + " in " + labels, pick != null);
		return pick;
	}

	/** The explorer's node at the path of labels, as a user expands the nodes above it. */
	static TreeItem node(CommonNavigator explorer, String... path) {
		TreeItem[] items = explorer.getCommonViewer().getTree().getItems();
		TreeItem node = null;
		for (String name : path) {
			if (node != null) {
				// Expanding by the element creates the children before they are read.
				explorer.getCommonViewer().setExpandedState(node.getData(), true);
				items = node.getItems();
			}
			node = null;
			List<String> names = new ArrayList<String>();
			for (TreeItem item : items) {
				names.add(item.getText());
				if (item.getText().equals(name)) {
					node = item;
				}
			}
			assertTrue(name + " in " + names, node != null);
		}
		return node;
	}

	/** Runs the job, answering each message dialog with its first button and closing a wizard it opens. */
	public static List<String> answering(Runnable job) {
		final Display display = PlatformUI.getWorkbench().getDisplay();
		final List<String> messages = new ArrayList<String>();
		// Set to false after the job, so the timer stops rescheduling itself.
		final boolean[] running = { true };
		display.timerExec(100, new Runnable() {

			@Override
			public void run() {
				if (!running[0]) {
					return;
				}
				for (Shell shell : display.getShells()) {
					if (shell.getData() instanceof MessageDialog && shell.isVisible()) {
						for (Label label : controls(shell, Label.class)) {
							if (!label.getText().isEmpty()) {
								messages.add(label.getText());
							}
						}
						for (Button button : controls(shell, Button.class)) {
							// A message dialog's buttons carry their index as data, so 0 is its
							// first button.
							if (Integer.valueOf(0).equals(button.getData())) {
								button.notifyListeners(SWT.Selection, null);
							}
						}
					} else if (shell.getData() instanceof WizardDialog && shell.isVisible()) {
						// The wizard's title is recorded, and the wizard is closed without
						// finishing.
						messages.add(((WizardDialog) shell.getData()).getCurrentPage().getWizard().getWindowTitle());
						((WizardDialog) shell.getData()).close();
					}
				}
				display.timerExec(100, this);
			}
		});
		// Runs on the UI thread. A dialog the job opens blocks in its own event loop, in which the
		// timer still fires.
		job.run();
		running[0] = false;
		return messages;
	}

	/** The controls of the type under the parent, in the order they show. */
	static <C extends Control> List<C> controls(Composite parent, Class<C> type) {
		List<C> controls = new ArrayList<C>();
		// Depth first, in child order. A matching composite's own children are not searched.
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				controls.add(type.cast(child));
			} else if (child instanceof Composite) {
				controls.addAll(controls((Composite) child, type));
			}
		}
		return controls;
	}

	/** The wizard dialog, whose buttons the test presses as the user would. */
	private static class Dialog extends WizardDialog {

		Dialog(Shell shell, INewWizard wizard) {
			super(shell, wizard);
		}

		Button button(int id) {
			return getButton(id);
		}

		/**
		 * Calls buttonPressed directly, which acts whether the button is enabled or not. The page
		 * loop therefore checks isEnabled itself.
		 */
		void press(int id) {
			buttonPressed(id);
		}
	}
}
