package com.ibm.nex.datatools.project.ui.policy.extensions;

import static com.ibm.nex.datatools.DesignerJobs.dataAccessModel;
import static com.ibm.nex.datatools.DesignerJobs.dataProject;
import static com.ibm.nex.datatools.DesignerJobs.load;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static com.ibm.nex.datatools.DesignerJobs.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.datatools.dap.ui.editors.DataAccessPlanFormEditor;
import com.ibm.nex.datatools.dap.ui.editors.DiagramFlowSection;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditor;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.SelectionPolicyEditor;
import com.ibm.nex.datatools.project.ui.policy.extensions.actions.OpenDataAccessPlanAction;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * The jobs of the data access plan and policy plug-ins in the designer as bin/launcher starts it:
 * File > New lists the data access plan wizard, which defines a plan on a data access model and
 * opens it in the plan's form editor, whose flow diagram's keys choose the step it shows.
 */
public class DataAccessPlanJobsTest {

	@Test
	public void theWizardCreatesAPlan() throws Throwable {
		WorkbenchHost.runInWorkbench(NewPlan.class);
	}

	@Test
	public void thePolicyEditorOpensThePlansSelectionPolicy() throws Throwable {
		WorkbenchHost.runInWorkbench(OpenPolicy.class);
	}

	@Test
	public void enterOnTheFlowDiagramKeepsTheEditorOnTheSelectedStep() throws Throwable {
		WorkbenchHost.runInWorkbench(FlowKeys.class);
	}

	/** Makes the plan ORDERSPLAN of the start entity ORDERS of the project's model SALES.ldm with the New Data Access Plan wizard. */
	public static void newPlan(IWorkbench workbench, IProject project) throws CoreException {
		// Looking the wizard up by id also checks that File > New lists it.
		INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry()
				.findWizard("com.ibm.nex.datatools.project.ui.policy.extensions.wizards.NewDataAccessPlanWizard").createWizard();
		wizard.init(workbench, new StructuredSelection(project));
		Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		// the project, the model, the plan's name, its schema, its start entity
		select(dialog.getShell(), project.getName());
		dialog.press(IDialogConstants.NEXT_ID);
		select(dialog.getShell(), "SALES.ldm");
		dialog.press(IDialogConstants.NEXT_ID);
		DesignerJobs.find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("ORDERSPLAN");
		dialog.press(IDialogConstants.NEXT_ID);
		// The schema page, then a page left at its defaults.
		select(dialog.getCurrentPage().getControl(), "SALES");
		dialog.press(IDialogConstants.NEXT_ID);
		dialog.press(IDialogConstants.NEXT_ID);
		// The start entity, ORDERS. The two pages after it are left at their defaults.
		select(dialog.getCurrentPage().getControl(), "ORDERS");
		dialog.press(IDialogConstants.NEXT_ID);
		dialog.press(IDialogConstants.NEXT_ID);
		// Finish saves the plan in SALES.ldm and opens it in the form editor.
		dialog.press(IDialogConstants.FINISH_ID);
	}

	/** Runs in the designer. */
	public static class NewPlan implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				// The model's schema and entities are the names the wizard's pages pick in
				// newPlan.
				dataAccessModel(project.getFile("SALES.ldm"), "SALES", "CUSTOMERS", "ORDERS");
				IWorkbench workbench = PlatformUI.getWorkbench();
				newPlan(workbench, project);

				// The model is read back from the file, so the plan is checked as saved.
				Package model = load(project.getFile("SALES.ldm"));
				DataAccessPlan plan = ServiceModelHelper.getDataAccessPlan(model, "ORDERSPLAN");
				assertEquals("ORDERSPLAN", plan.getName());
				IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
				assertTrue(page.getActiveEditor() instanceof DataAccessPlanFormEditor);
				assertEquals("ORDERSPLAN", page.getActiveEditor().getEditorInput().getName());
				// the project picked on the wizard's first page, by its name
				assertEquals("SALES", ((DataAccessPlanFormEditorInput) page.getActiveEditor().getEditorInput()).getProjectName());
			});
		}
	}

	/**
	 * Runs in the designer: the explorer's plans folder of a data access model lists its plan,
	 * whose Open action opens the plan's policies in the data access plan editor; Edit on the
	 * selection policy opens it in the selection policy editor.
	 */
	public static class OpenPolicy implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				Package model = dataAccessModel(project.getFile("SALES.ldm"), "SALES", "CUSTOMERS", "ORDERS");
				// Index 1 is ORDERS because it is the second entity named when the model was
				// built.
				Entity orders = (Entity) ((Package) model.getChildren().get(0)).getContents().get(1);
				// A plan starting at ORDERS with no further entities. "SALES/SALES.ldm" is
				// project/file.
				ServiceModelHelper.addDataAccessPlanExtension(model, ModelUIHelper.createDataAccessPlan("SALES/SALES.ldm", model, "ORDERSPLAN",
						orders, new ArrayList<Entity>(), new ArrayList<Entity>()));
				model.eResource().save(null);

				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				CommonNavigator explorer = (CommonNavigator) page.showView(IPageLayout.ID_PROJECT_EXPLORER);
				// A fresh content provider computes the children without the explorer's viewer.
				ITreeContentProvider content = explorer.getNavigatorContentService().createCommonContentProvider();
				// The model's first child is its plans folder.
				Object folder = content.getChildren(model)[0];
				assertTrue(folder instanceof IDataAccessPlanFolder);
				DataAccessPlanNode node = (DataAccessPlanNode) content.getChildren(folder)[0];
				assertEquals("ORDERSPLAN", node.getName());

				OpenDataAccessPlanAction open = new OpenDataAccessPlanAction();
				// The action acts on the selection it was last given, so the node is handed to it
				// before run.
				open.selectionChanged(new SelectionChangedEvent(explorer.getCommonViewer(), new StructuredSelection(node)));
				open.run();
				DataAccessPlanEditor planEditor = (DataAccessPlanEditor) page.getActiveEditor();
				assertEquals("ORDERSPLAN", planEditor.getEditorInput().getName());
				Tree policies = DesignerJobs.find(planEditor.getDataAccessPlanPage().getManagedForm().getForm(), Tree.class).get(0);
				String selectionPolicy = node.getDataAccessPlan().getSourcePolicyBindings().get(0).getName();
				// The policies tree labels a selection policy as its name followed by " (Selection
				// Policy)".
				select(policies, selectionPolicy + " (Selection Policy)");
				press(planEditor.getDataAccessPlanPage().getManagedForm().getForm(), "Edit");

				SelectionPolicyEditor policyEditor = (SelectionPolicyEditor) page.getActiveEditor();
				assertEquals(selectionPolicy, policyEditor.getEditorInput().getName());
				// The editor id shows the policy opened in the selection policy editor, not in
				// some other editor.
				assertEquals("com.ibm.nex.datatools.policy.ui.selectionPolicyEditor", policyEditor.getSite().getId());
			});
		}
	}
	/**
	 * Runs in the designer: in the plan's form editor, the arrow key moves the flow diagram to its
	 * next step, Selection, whose panel the editor shows; Enter keeps it there.
	 */
	public static class FlowKeys implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				dataAccessModel(project.getFile("SALES.ldm"), "SALES", "CUSTOMERS", "ORDERS");
				IWorkbench workbench = PlatformUI.getWorkbench();
				newPlan(workbench, project);
				Composite editor = workbench.getActiveWorkbenchWindow().getShell();
				Canvas diagram = null;
				// The flow diagram is the canvas that has a DiagramFlowSection among its Traverse
				// listeners. If none matches, diagram stays null and the key loop fails.
				for (Canvas canvas : DesignerJobs.find(editor, Canvas.class)) {
					for (Listener listener : canvas.getListeners(SWT.Traverse)) {
						if (listener instanceof TypedListener && ((TypedListener) listener).getEventListener() instanceof DiagramFlowSection) {
							diagram = canvas;
						}
					}
				}
				Composite steps = null;
				for (Composite composite : DesignerJobs.find(editor, Composite.class)) {
					// The step panels are the stack of three children. If several stacks match,
					// the last one wins.
					if (composite.getLayout() instanceof StackLayout && composite.getChildren().length == 3) {
						steps = composite;
					}
				}
				List<Integer> shown = new ArrayList<Integer>();
				// Arrow first, then Enter. The index of the shown panel is recorded after each
				// key.
				for (int key : new int[] { SWT.TRAVERSE_ARROW_NEXT, SWT.TRAVERSE_RETURN }) {
					Event event = new Event();
					event.detail = key;
					// Notifying the Traverse listeners directly does not depend on keyboard focus.
					diagram.notifyListeners(SWT.Traverse, event);
					// indexOf gives -1 when the top control is not one of the stack's children.
					shown.add(Arrays.asList(steps.getChildren()).indexOf(((StackLayout) steps.getLayout()).topControl));
				}
				// The arrow moves from step 0 to step 1, Selection, and Enter leaves it on 1,
				// giving [1, 1].
				assertEquals(Arrays.asList(1, 1), shown);
			});
		}
	}
}
