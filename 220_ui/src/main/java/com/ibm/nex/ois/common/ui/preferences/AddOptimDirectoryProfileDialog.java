/*
 * Lets the user add a schema profile that must point at an Optim directory schema. When the active
 * schema is set, a cancelable progress dialog runs a background search over the panel's schemas.
 * The first schema that the repository helper accepts is selected in the combo; if none matches,
 * an error dialog is shown. On confirmation, the selected schema is checked again with the same
 * helper test, and any other schema is rejected with a message naming it.
 */
package com.ibm.nex.ois.common.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.preferences.AddSchemaProfileDialog;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.util.Messages;
import com.ibm.nex.ois.repository.OptimDirectoryRepositoryHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * The add dialog used for Optim directory schema profiles.
 * 
 */
public class AddOptimDirectoryProfileDialog extends AddSchemaProfileDialog {

	/** Represents the copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Walks the schema list in order and stops at the first match, so when several qualify the
	 * earliest one in the list wins.
	 */
	private class OptimDirectorySchemaFinderRunnable implements IRunnableWithProgress {

		private List<Schema> schemas;

		/**
		 * Stays null until a match is found, and remains null if the run is canceled or nothing
		 * qualifies.
		 */
		private Schema schema;

		public OptimDirectorySchemaFinderRunnable(List<Schema> schemas) {
			this.schemas = schemas;
		}

		public Schema getSchema() {
			return schema;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.AddOptimDirectoryProfileDialog_LookForSchemaTask, schemas.size());
			Iterator<Schema> iterator = schemas.iterator();

			while (iterator.hasNext()) {
				Schema schema = iterator.next();

				// Cancellation is checked before each schema is examined, so a cancel stops the
				// scan before the next helper call.
				if (monitor.isCanceled()) {
					monitor.done();
					return;
				}

				monitor.subTask(schema.getName());

				if (OptimDirectoryRepositoryHelper.getSharedInstance().isOptimDirectorySchema(schema)) {
					this.schema = schema;
				}

				// Each schema counts as one unit of the total given to beginTask, so the bar
				// reaches the end only when every schema is scanned without a match.
				monitor.worked(1);

				if (this.schema != null) {
					break;
				}
			}

			monitor.done();
		}
	}

	/**
	 * @param parentShell
	 *            the parent shell
	 * @param name
	 *            the name
	 * @param title
	 *            the title
	 * @param message
	 *            the message
	 */
	public AddOptimDirectoryProfileDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	/**
	 * @param parentShell
	 *            the parent shell
	 */
	public AddOptimDirectoryProfileDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void setActiveSchema() {
		List<Schema> schemas = panel.getSchemas();

		// With no schemas there is nothing to search, so no progress dialog and no error message
		// appear.
		if (schemas.isEmpty()) {
			return;
		}

		OptimDirectorySchemaFinderRunnable runnable = new OptimDirectorySchemaFinderRunnable(schemas);
		ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(getShell());

		try {
			// The search runs forked and cancelable; getSchema is read only after run returns.
			progressMonitorDialog.run(true, true, runnable);
		} catch (InvocationTargetException e) {
			// A failure is only logged; the method then goes on, and the no-schema error dialog
			// may follow.
			CommonUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.ois.common.ui", "Error querying schemas", e)); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (InterruptedException e) {
			// ignore;
		}

		// A canceled search leaves the selection unchanged and shows no error.
		if (progressMonitorDialog.getReturnCode() == ProgressMonitorDialog.CANCEL) {
			return;
		}

		Schema schema = runnable.getSchema();

		if (schema != null) {
			// The combo index used is the match's position in the panel's schema list.
			panel.getSchemaCombo().select(schemas.indexOf(schema));
		} else {
			MessageDialog.openError(getShell(), Messages.AddOptimDirectoryProfileDialog_NoSchemaFoundTitle, Messages.AddOptimDirectoryProfileDialog_NoSchemaFoundMessage);
		}
	}

	@Override
	protected boolean areSelectionsValid() {
		Schema schema = panel.getSelectedSchema();

		if (OptimDirectoryRepositoryHelper.getSharedInstance().isOptimDirectorySchema(schema)) {
			return true;
		}
		
		MessageDialog.openError(
				getShell(),
				Messages.AddOptimDirectoryProfileDialog_InvalidSchemaTitle,
				MessageFormat.format(Messages.AddOptimDirectoryProfileDialog_InvalidSchemaMessage,
						new Object[] { schema.getName() }));

		return false;
	}
}
