package com.ibm.nex.datatools;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;

/**
 * What the designer's job tests do as a user: data design projects and logical models in the
 * workspace, and the rows, buttons and wizard buttons of the designer's dialogs and editors.
 */
public class DesignerJobs {

	/** The New wizard of data design projects (File > New > Project... > Data Design). */
	public static final String DATA_DESIGN_PROJECT_WIZARD = "com.ibm.datatools.project.internal.ui.wizards.NewDataDesignProjectWizard";

	/** Runs a job that may throw, rethrowing what it throws unchecked. */
	public interface Job {
		void run() throws Exception;
	}

	/**
	 * Runtime exceptions and errors pass through as they are, so an AssertionError from a job
	 * still fails the test as an assertion; only checked exceptions are wrapped in a
	 * RuntimeException.
	 */
	public static void run(Job job) {
		try {
			job.run();
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A data design project that the user makes with its New wizard. */
	public static IProject dataProject(String name) throws Exception {
		IWorkbench workbench = PlatformUI.getWorkbench();
		INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry().findWizard(DATA_DESIGN_PROJECT_WIZARD).createWizard();
		wizard.init(workbench, StructuredSelection.EMPTY);
		Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		dialog.create();
		// The first Text of the first page, in creation order, is taken as the project name field.
		find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText(name);
		// Finish must be enabled, so a name the wizard refuses fails here instead of leaving no
		// project behind.
		dialog.press(IDialogConstants.FINISH_ID);
		// The workspace gives a handle whether or not the project exists; the test's own checks
		// decide that.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	/**
	 * A data access model of one schema package holding entities of one INTEGER attribute ID each,
	 * saved in the file.
	 */
	public static Package dataAccessModel(IFile file, String schema, String... entities) throws Exception {
		Package root = LogicalDataModelFactory.eINSTANCE.createPackage();
		root.setName("Model");
		// This annotation is what marks the root package as a data access model.
		AnnotationHelper.addAnnotation(AnnotationHelper.createEAnnotation(root), "ibm.optim.DataAccessModel", "TRUE");
		Package schemaPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
		schemaPackage.setName(schema);
		root.getChildren().add(schemaPackage);
		for (String name : entities) {
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName(name);
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName("ID");
			attribute.setDataType("INTEGER");
			entity.getAttributes().add(attribute);
			schemaPackage.getContents().add(entity);
		}
		// The platform resource URI is workspace-relative, so the file is written where the
		// workspace expects it.
		Resource resource = new DataModelResourceFactory().createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true));
		resource.getContents().add(root);
		resource.save(null);
		// EMF writes past the workspace's resource API, so the file is refreshed before the
		// workspace can see its new contents.
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return root;
	}

	/** The root package of a logical model file, read afresh. */
	public static Package load(IFile file) throws Exception {
		// A new resource loaded from the file's disk location, so nothing held in memory is
		// reused; a file with no root object fails at get(0).
		Resource resource = new DataModelResourceFactory().createResource(URI.createFileURI(file.getLocation().toOSString()));
		resource.load(null);
		return (Package) resource.getContents().get(0);
	}

	/** The widgets of a kind under a control, in the order they were made. */
	public static <T extends Control> List<T> find(Control control, Class<T> kind) {
		List<T> found = new ArrayList<T>();
		if (kind.isInstance(control)) {
			found.add(kind.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				found.addAll(find(child, kind));
			}
		}
		return found;
	}

	/** Selects the row of the text in the first table under the control that has it, as a click does. */
	public static void select(Control control, String text) {
		// Tables are searched before trees, and only a table's top rows; the first row of the text
		// wins.
		for (Table table : find(control, Table.class)) {
			for (int i = 0; i < table.getItemCount(); i++) {
				if (table.getItem(i).getText().equals(text)) {
					// SWT sends no Selection event for a selection set in code, so the event a
					// click would send is sent by hand.
					table.setSelection(i);
					Event event = new Event();
					event.item = table.getItem(i);
					table.notifyListeners(SWT.Selection, event);
					return;
				}
			}
		}
		// Only tree rows are gathered, so the failure message lists the tree rows that were
		// searched and none of the table rows.
		List<String> rows = new ArrayList<String>();
		for (Tree tree : find(control, Tree.class)) {
			TreeItem item = find(tree.getItems(), text, rows);
			if (item != null) {
				tree.setSelection(item);
				Event event = new Event();
				event.item = item;
				tree.notifyListeners(SWT.Selection, event);
				return;
			}
		}
		fail("no row " + text + " in " + rows);
	}

	/**
	 * Searches depth first, adding every row text visited to rows, and stops at the first row of
	 * the text.
	 */
	private static TreeItem find(TreeItem[] items, String text, List<String> rows) {
		for (TreeItem item : items) {
			rows.add(item.getText());
			if (item.getText().equals(text)) {
				return item;
			}
			TreeItem found = find(item.getItems(), text, rows);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Checks the row of the text in the trees under the control, as a click on its box does. */
	public static void check(Control control, String text) {
		List<String> rows = new ArrayList<String>();
		for (Tree tree : find(control, Tree.class)) {
			TreeItem item = find(tree.getItems(), text, rows);
			if (item != null) {
				item.setChecked(true);
				Event event = new Event();
				event.item = item;
				// A detail of SWT.CHECK tells listeners that the box was clicked, not the row.
				event.detail = SWT.CHECK;
				tree.notifyListeners(SWT.Selection, event);
				return;
			}
		}
		fail("no row " + text + " in " + rows);
	}

	/**
	 * Waits, the display dispatching, for the workbench's background jobs (the explorer's decorators among them): they
	 * query the directory on the connection that the explorer's tree uses.
	 */
	public static void idle(Display display) throws InterruptedException {
		// The wait ends after 30 s even if jobs are still running; nothing fails then.
		long deadline = System.currentTimeMillis() + 30000;
		while (!org.eclipse.core.runtime.jobs.Job.getJobManager().isIdle() && System.currentTimeMillis() < deadline) {
			// All pending events are drained before each sleep, so jobs waiting on the UI thread
			// can go on.
			while (display.readAndDispatch()) {
			}
			Thread.sleep(20);
		}
	}

	/** Presses the button of the label under the control, as a click does. */
	public static void press(Control control, String label) {
		for (Button button : find(control, Button.class)) {
			// Mnemonic ampersands are dropped, so the label is given as the user reads it.
			if (button.getText().replace("&", "").equals(label)) {
				assertTrue(label + " enabled", button.isEnabled());
				// notifyListeners ignores whether the button is enabled, hence the check above.
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		fail("no button " + label);
	}

	/**
	 * Runs the job, which opens a wizard in a dialog of its own, and the user's steps on that
	 * dialog once it shows; a step that fails closes the dialog and fails the job.
	 */
	public static void inWizard(Runnable job, Consumer<WizardDialog> steps) {
		inDialog(job, WizardDialog.class, steps);
	}

	/** Runs the job, which opens a dialog of the type, and the user's steps on it, as {@link #inWizard} does. */
	public static <D extends Window> void inDialog(Runnable job, Class<D> type, Consumer<D> steps) {
		// The job usually opens the dialog modally and so blocks in its event loop; a timer on
		// that loop polls every 100 ms for the dialog and runs the steps from inside it.
		Display display = PlatformUI.getWorkbench().getDisplay();
		// Shells open before the job are left out, so a dialog already showing is never taken for
		// the new one.
		List<Shell> before = Arrays.asList(display.getShells());
		// One-element arrays let the timer's runnable set values that this method reads
		// afterwards.
		Throwable[] failure = new Throwable[1];
		boolean[] done = new boolean[1];
		display.timerExec(100, new Runnable() {

			@Override
			public void run() {
				// Once done, the loop runs over no shells and the timer is not rescheduled.
				for (Shell shell : done[0] ? new Shell[0] : display.getShells()) {
					if (!before.contains(shell) && shell.isVisible() && type.isInstance(shell.getData())) {
						done[0] = true;
						try {
							steps.accept(type.cast(shell.getData()));
						} catch (Throwable e) {
							failure[0] = e;
							// Closing the dialog ends its modal loop; without this the job would
							// never return.
							type.cast(shell.getData()).close();
						}
						return;
					}
				}
				if (!done[0]) {
					display.timerExec(100, this);
				}
			}
		});
		job.run();
		// If the job returns without the dialog ever showing, this stops the polling; the steps
		// are then never run and nothing fails here.
		done[0] = true;
		if (failure[0] != null) {
			// The step's failure is rethrown as the cause of an AssertionError, so the test fails
			// with it.
			throw new AssertionError(failure[0]);
		}
	}

	/** The wizard dialog, whose buttons the test presses as the user would. */
	public static class Dialog extends WizardDialog {

		public Dialog(Shell shell, IWizard wizard) {
			super(shell, wizard);
		}

		public void press(int id) {
			// buttonPressed does not check the button, so a disabled one fails here as the user
			// could not click it.
			assertTrue("button " + id + " enabled", getButton(id).isEnabled());
			buttonPressed(id);
		}
	}
}
