package com.ibm.nex.datatools.svc.ui.wizards.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanSelectorPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.distributed.FileODSSourcePanel;
import com.ibm.nex.datatools.svc.ui.distributed.FileODSSourceWizardPage;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

/**
 * The job "define a service": in the designer, started as its users start it, the new service wizard opens in a wizard
 * dialog on a project of the workspace, the user picks the service type, its template and the
 * service name on the first page and presses Next; the service types come from the service UI
 * plug-in's registry contributions. The next page lists the source data sources of the repository
 * that the service type's runtime platforms (the runtime's catalogue) know and whose models are in
 * the project; then the user picks the data source's model and its data access plan and presses
 * Finish, and the wizard writes the service file, which the test loads and checks.
 */
public class NewServiceWizardTest {

	@Test
	public void theWizardWritesTheServiceTheUserDefines() throws Throwable {
		WorkbenchHost.runInWorkbench(InWorkbench.class);
	}

	/**
	 * The extended wizard's first page, complete with the name it proposes, is no longer complete
	 * once the user clears the name, so Finish is off.
	 */
	@Test
	public void theServiceTypePageRefusesANameClearedAfterAValidOne() throws Throwable {
		WorkbenchHost.runInWorkbench(ServiceTypePageInWorkbench.class);
	}

	/** A data source that no data access plan references shows in the file data source page with no plan. */
	@Test
	public void aFileDataSourceWithoutPlanShowsNoPlan() throws Throwable {
		WorkbenchHost.runInWorkbench(FileDataSourceInWorkbench.class);
	}

	/** A selection policy with a start entity has its mappings validated as complete. */
	@Test
	public void aSelectionPolicyWithAStartEntityNeedsNoFurtherMapping() throws Throwable {
		WorkbenchHost.runInWorkbench(SelectionPolicyInWorkbench.class);
	}

	public static class ServiceTypePageInWorkbench implements Runnable {

		@Override
		public void run() {
			Shell shell = null;
			try {
				IProject project = DesignerJobs.dataProject("SALES");
				shell = new Shell(PlatformUI.getWorkbench().getDisplay());
				ExtendedNewServiceWizard wizard = new ExtendedNewServiceWizard();
				wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
				WizardDialog dialog = new WizardDialog(shell, wizard);
				dialog.create();
				NewServiceTypeWizardPage page = (NewServiceTypeWizardPage) dialog.getCurrentPage();
				// The page is complete before the edit, so the refusal below comes from clearing
				// the name.
				assertTrue(page.isPageComplete());

				((NewServiceTypeWizardPagePanel) page.getControl()).getServiceNameText().setText("");
				// An empty service name sets the missing-name message.
				assertEquals(Messages.NewServiceWizardPage_File_Name_MissingText, page.getErrorMessage());
				assertFalse(page.isPageComplete());
				assertFalse(wizard.canFinish());
				dialog.close();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				// shell stays null when dataProject or the Shell constructor threw.
				if (shell != null) {
					shell.dispose();
				}
			}
		}
	}

	public static class FileDataSourceInWorkbench implements Runnable {

		@Override
		public void run() {
			Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
			try {
				OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
				// A data source with no model reference, so no data access plan refers to it.
				repository.addDataSourcePolicy(InWorkbench.dataSource("FILES"));
				PolicyBinding files = repository.getDataSourcePolicy("FILES");

				FileODSSourceWizardPage page = new FileODSSourceWizardPage("files");
				page.createControl(shell);
				// A data source without plans gives null, not an empty list.
				assertNull(page.getDAPReferences("FILES"));
				// the user picks the data source: the tree shows it, with no plan below it
				page.updateReferencedDapTree(files);
				TreeItem[] items = ((FileODSSourcePanel) page.getControl()).getDapViewer().getTree().getItems();
				// One root item for the data source, and no plan below it.
				assertEquals(1, items.length);
				assertEquals(0, items[0].getItemCount());
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				shell.dispose();
			}
		}
	}

	public static class SelectionPolicyInWorkbench implements Runnable {

		@Override
		public void run() {
			try {
				// The start entity is bound to the model path project/file/root/schema/entity.
				Policy selection = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.selectionPolicy");
				PolicyModelHelper.getInputProperty(selection, "com.ibm.nex.core.models.policy.startEntity")
						.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, "SALES/SALES.ldm/Model/SALES/ORDERS"));
				PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
				binding.setName("Selection");
				binding.setPolicy(selection);

				// An empty map means no mapping is left to supply.
				assertEquals(Collections.emptyMap(), ServiceModelUIHelper.validateSelectionPolicyMappings(binding));
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs in the designer, in the class space of the project's plug-ins, which the designer has started. */
	public static class InWorkbench implements Runnable {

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

		private void test() throws Exception {
			IProject project = DesignerJobs.dataProject("SALES");
			// a service of the name the wizard would suggest exists already
			project.getFile(Messages.NewServiceWizardPage_BasicModelName + ".svc")
					.create(new ByteArrayInputStream(new byte[0]), true, null);
			// two data sources of the repository, the model of one in the project, of the other elsewhere
			IProject other = ResourcesPlugin.getWorkspace().getRoot().getProject("OTHER");
			// A newly created project is closed, and files can only be created in it once it is
			// open.
			other.create(null);
			other.open(null);
			OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
			// This gives SALES.ldm in SALES and OTHER.ldm in OTHER, with data sources SALESDB and
			// OTHERDB referring to "SALES/SALES.ldm" and "OTHER/OTHER.ldm".
			for (IProject modelProject : new IProject[] { project, other }) {
				IFile ldm = modelProject.getFile(modelProject.getName() + ".ldm");
				// The file is created empty so it exists in the workspace. logicalModel then
				// writes its content through the file system and refreshes it.
				ldm.create(new ByteArrayInputStream(new byte[0]), true, null);
				logicalModel(ldm);
				repository.addDataSourcePolicy(dataSource(modelProject.getName() + "DB"));
				repository.addModelReference(modelProject.getName() + "DB", modelProject.getName() + "/" + modelProject.getName() + ".ldm");
			}

			// One shell serves both dialogs, and it is disposed even when a check fails.
			Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
			try {
				defineService(shell, project);
				nameRules(shell, project);
			} finally {
				shell.dispose();
			}
		}

		/** The job, from the first page to the service file the wizard writes. */
		private void defineService(Shell shell, IProject project) throws IOException, CoreException {
			// the wizard File > New lists
			NewServiceWizard wizard = (NewServiceWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
					.findWizard("com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizard").createWizard();
			// The selected project becomes the container the first page proposes.
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
			Dialog dialog = new Dialog(shell, wizard);
			try {
				dialog.create();
				NewServiceWizardPage page = (NewServiceWizardPage) dialog.getCurrentPage();
				ServiceWizardContextImpl serviceContext = (ServiceWizardContextImpl) page.getServiceWizardContext();
				// The page and the wizard share one context, so choices made on the pages are seen
				// through the wizard.
				assertSame(serviceContext, wizard.getContext());

				// the page proposes the first service type, its first template and a free name in the selected project
				assertEquals("SALES", page.getContainerName());
				assertEquals("SALES", serviceContext.getProjectName());
				assertEquals("com.ibm.nex.datatools.svc.ui.subsetService", serviceContext.getSelectedServiceType().getId());
				assertEquals("com.ibm.nex.datatools.svc.ui.subsetTemplate", serviceContext.getSelectedTemplateType().getId());
				// <BasicModelName>.svc already exists, so the first free name proposed is
				// <BasicModelName>1.
				assertEquals(Messages.NewServiceWizardPage_BasicModelName + "1", page.getFileName());
				assertTrue(page.isPageComplete());

				// the user picks the in-place template and names the service
				NewServiceWizardPanel panel = (NewServiceWizardPanel) page.getControl();
				Table templates = panel.getTemplateControl();
				// Index 1 is the in-place template. Selecting items in code fires no event, so the
				// Selection event is sent by hand.
				templates.setSelection(1);
				templates.notifyListeners(SWT.Selection, null);
				assertEquals("com.ibm.nex.datatools.svc.ui.inplaceTemplate", serviceContext.getSelectedTemplateType().getId());
				panel.getServiceNameText().setText("ORDERS");
				// The .svc extension is appended to the typed name.
				assertEquals("ORDERS.svc", page.getFileNameWithExtension());
				assertTrue(page.isPageComplete());

				dialog.press(IDialogConstants.NEXT_ID);
				assertTrue(dialog.getCurrentPage() instanceof SourceOptimConnectionSelectionPage);
				// Moving on keeps the service type, the template and the project.
				assertEquals("com.ibm.nex.datatools.svc.ui.subsetService", serviceContext.getSelectedServiceType().getId());
				assertEquals("com.ibm.nex.datatools.svc.ui.inplaceTemplate", serviceContext.getSelectedTemplateType().getId());
				assertEquals("SALES", serviceContext.getProjectName());
				// the one data source of the SOA platform with its model in the project is offered and chosen
				Table dataSources = ((SourceOptimConnectionSelectionPage) dialog.getCurrentPage()).getPanel().getDataSourceTableViewer().getTable();
				// OTHERDB is left out because its model lies outside the SALES project.
				assertEquals(1, dataSources.getItemCount());
				assertEquals("SALESDB", ((PolicyBinding) dataSources.getItem(0).getData()).getName());
				// The only data source offered is also the one put in the context.
				assertEquals("SALESDB", ((PolicyBinding) serviceContext.getProperty("com.ibm.nex.datatools.svc.ui.sourceConnection").getValue()).getName());
				assertTrue(dialog.getCurrentPage().isPageComplete());

				// the next page lists the data source's models
				dialog.press(IDialogConstants.NEXT_ID);
				assertTrue(dialog.getCurrentPage() instanceof SourceOptimModelSelectorPage);
				TableViewer models = ((SourceOptimModelSelectorPage) dialog.getCurrentPage()).getPanel().getItemViewer();
				assertEquals(1, models.getTable().getItemCount());
				// the user picks the one model; the next page offers its one data access plan, chosen
				models.setSelection(new StructuredSelection(models.getElementAt(0)), true);
				assertTrue(dialog.getCurrentPage().isPageComplete());
				assertEquals("SALES.ldm", serviceContext.getLogicalModelFile().getName());
				dialog.press(IDialogConstants.NEXT_ID);
				assertTrue(dialog.getCurrentPage() instanceof DataAccessPlanSelectorPage);
				// The one plan that logicalModel stored in SALES.ldm.
				assertEquals("ORDERSPLAN", ((DataAccessPlanSelectorPage) dialog.getCurrentPage()).getSelectedItem());
				// an existing plan skips the plan creation pages and the in-place template has no target pages
				assertEquals(null, dialog.getCurrentPage().getNextPage());
				assertTrue(wizard.canFinish());
				dialog.press(IDialogConstants.FINISH_ID);

				// the service the wizard wrote: the in-place subset of the plan, mapped and updated in the source model
				Resource resource = new XMIResourceImpl(URI.createFileURI(project.getFile("ORDERS.svc").getLocation().toOSString()));
				resource.load(null);
				Service service = (Service) resource.getContents().get(0);
				assertEquals("ORDERS", service.getName());
				assertEquals("com.ibm.nex.datatools.svc.ui.subsetService", service.getType());
				assertEquals("com.ibm.nex.datatools.svc.ui.inplaceTemplate", service.getTemplateId());
				ServiceAccessPlan plan = (ServiceAccessPlan) service.getAccessPlan();
				assertEquals(Collections.singletonList("SALES/SALES.ldm"), plan.getReferencedModelPaths());
				// The plan reference takes the form project/file/plan.
				assertEquals(Collections.singletonList("SALES/SALES.ldm/ORDERSPLAN"), ((NamedReference) plan.getExtensions().get(0)).getReferences());
				assertTrue(plan.getSourceToTargetMap() != null);
				assertEquals("Default", plan.getTargetPolicyBindings().get(0).getName());
				// the in-place template updates the plan's one entity in place
				assertEquals(Collections.singletonMap("SALES/SALES.ldm/Model/SALES/ORDERS", "UPDATE"), PolicyModelHelper.getMapPropertyValues(
						plan.getTargetPolicyBindings().get(0).getPolicy(), "com.ibm.nex.core.models.policy.updatePropertyMap").map());
				// and the plan in the model knows the service
				Resource model = new XMIResourceImpl(URI.createFileURI(project.getFile("SALES.ldm").getLocation().toOSString()));
				// The model is read again to see the back reference to the service,
				// "SALES/ORDERS.svc".
				model.load(null);
				DataAccessPlan dataAccessPlan = ServiceModelHelper.getDataAccessPlan((Package) model.getContents().get(0), "ORDERSPLAN");
				assertEquals(Collections.singletonList("SALES/ORDERS.svc"), ServiceModelHelper.getServiceReference(dataAccessPlan).getReferences());
			} finally {
				// Finish closes the dialog, which leaves it with no shell. Close it only when a
				// check failed before Finish.
				if (dialog.getShell() != null) {
					dialog.close();
				}
			}
		}

		/** The first page refuses a service it could not write, one rule at a time. */
		private void nameRules(Shell shell, IProject project) {
			// Built directly rather than through the registry, since only the first page is
			// checked.
			NewServiceWizard wizard = new NewServiceWizard();
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
			Dialog dialog = new Dialog(shell, wizard);
			try {
				dialog.create();
				NewServiceWizardPage page = (NewServiceWizardPage) dialog.getCurrentPage();
				NewServiceWizardPanel panel = (NewServiceWizardPanel) page.getControl();

				// This name's .svc file already exists.
				panel.getServiceNameText().setText(Messages.NewServiceWizardPage_BasicModelName);
				assertRefused(page, Messages.NewServiceWizardPage_File_Exist_ErrorText);
				// A trailing dot is refused as an extension.
				panel.getServiceNameText().setText("INVOICES.");
				assertRefused(page, Messages.NewServiceWizardPage_File_Extension_ErrorText);
				// A valid name restores completeness, so each refusal below comes from one rule
				// only.
				panel.getServiceNameText().setText("INVOICES");
				assertTrue(page.isPageComplete());

				// An unknown project is invalid, while a blank one counts as missing.
				panel.getProjectText().setText("NOSUCHPROJECT");
				assertRefused(page, Messages.NewServiceWizardPage_InvalidFolderMessage);
				panel.getProjectText().setText(" ");
				assertRefused(page, Messages.NewServiceWizardPage_File_Container_MissingText);
				panel.getProjectText().setText("SALES");
				assertTrue(page.isPageComplete());
				// Once every field is valid, no error message is left.
				assertEquals(null, page.getErrorMessage());
			} finally {
				dialog.close();
			}
		}

		/** A logical model of one schema and one entity, with a data access plan starting at the entity, saved in the file. */
		private static void logicalModel(IFile file) throws Exception {
			// Root "Model", schema SALES, and entity ORDERS with attribute ID. The entity's model
			// path is therefore project/file/Model/SALES/ORDERS.
			Package root = LogicalDataModelFactory.eINSTANCE.createPackage();
			root.setName("Model");
			Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
			schema.setName("SALES");
			root.getChildren().add(schema);
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName("ORDERS");
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName("ID");
			entity.getAttributes().add(attribute);
			schema.getContents().add(entity);
			// The form is project/file, for example "SALES/SALES.ldm".
			String path = file.getProject().getName() + "/" + file.getName();
			// The plan ORDERSPLAN has no start entity and ORDERS in the last entity list.
			ServiceModelHelper.addDataAccessPlanExtension(root, ModelUIHelper.createDataAccessPlan(path, root, "ORDERSPLAN", null,
					new ArrayList<Entity>(), Collections.singletonList(entity)));
			Resource resource = new XMIResourceImpl(URI.createFileURI(file.getLocation().toOSString()));
			resource.getContents().add(root);
			resource.save(null);
			// The file was written through the file system, so the workspace file is refreshed.
			file.refreshLocal(IResource.DEPTH_ZERO, null);
		}

		/** A data source as the designer keeps it: a binding of the designer's data store policy. */
		private static PolicyBinding dataSource(String name) throws CoreException {
			Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
			// Literal bindings for the ids dataStoreName and dataStoreURL, for example
			// "jdbc:derby:memory:SALESDB".
			for (String[] property : new String[][] { { "Name", name }, { "URL", "jdbc:derby:memory:" + name } }) {
				String id = "com.ibm.nex.core.models.policy.dataStore" + property[0];
				PolicyModelHelper.getInputProperty(policy, id).setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, id, property[1]));
			}
			Map<String, String> properties = new HashMap<String, String>();
			// The connection vendor and version, kept in the data store's property map.
			properties.put("org.eclipse.datatools.connectivity.db.vendor", "Derby");
			properties.put("org.eclipse.datatools.connectivity.db.version", "10.1");
			PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap").setBinding(
					PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, properties));
			PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
			binding.setName(name);
			binding.setPolicy(policy);
			return binding;
		}

		private static void assertRefused(NewServiceWizardPage page, String message) {
			assertEquals(message, page.getErrorMessage());
			assertFalse(page.isPageComplete());
		}
	}

	/** The wizard dialog, whose buttons the test presses as the user would. */
	private static class Dialog extends WizardDialog {

		Dialog(Shell shell, NewServiceWizard wizard) {
			super(shell, wizard);
		}

		void press(int id) {
			Button button = getButton(id);
			// A disabled button fails the test, so the test cannot do what the user could not.
			// buttonPressed then runs the path a click runs.
			assertTrue("button " + id + " enabled", button.isEnabled());
			buttonPressed(id);
		}
	}
}
