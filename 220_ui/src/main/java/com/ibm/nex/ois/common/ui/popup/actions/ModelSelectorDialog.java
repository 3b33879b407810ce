package com.ibm.nex.ois.common.ui.popup.actions;

import com.ibm.nex.ois.common.ui.util.Messages;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog handles the selection of a model.
 * 
 * @param <R> The type of the models
 *
 */
public class ModelSelectorDialog<R extends SQLObject> extends TitleAreaDialog
	implements ISelectionChangedListener, IDoubleClickListener {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// The list of model.
	private List<R> rawModels;

	// The selected model.
	private R rawModel;
	
	// The models table.
	private TableViewer viewer;
	
	/**
	 * Constructor
	 * 
	 * @param parentShell The parent shell
	 */
	public ModelSelectorDialog(Shell parentShell) {
		super(parentShell);
		
		// The dialog is application modal but can be resized, maximized and closed, and it keeps
		// the default orientation.
		this.setShellStyle(SWT.CLOSE | SWT.MAX | SWT.RESIZE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | getDefaultOrientation());
	}
	
	/**
	 * Sets the raw models.
	 * 
	 * @param rawModels The list of raw models
	 */
	public void setRawModels(List<R> rawModels) {
		this.rawModels = rawModels;
	}

	/**
	 * Returns the selected raw model.
	 * 
	 * @return An R-type object
	 */
	public R getRawModel() {
		return this.rawModel;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void selectionChanged(SelectionChangedEvent event) {
		// The table allows a single selection, so the first element is the whole selection. OK is
		// enabled on every selection change.
		this.rawModel = (R)((IStructuredSelection)event.getSelection()).getFirstElement();
		this.getButton(IDialogConstants.OK_ID).setEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void doubleClick(DoubleClickEvent event) {
		// A double-click closes the dialog as if OK were pressed, keeping the current rawModel.
		this.okPressed();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createContents(Composite parent) {
		// super.createContents calls createDialogArea and creates the button bar. The viewer and
		// the OK button exist only after this call, so the wiring below must follow it.
		Control contents = super.createContents(parent);
		this.viewer.setContentProvider(new ModelContentProvider());
		this.viewer.setLabelProvider(new ModelLabelProvider());
		this.viewer.addSelectionChangedListener(this);
		this.viewer.addDoubleClickListener(this);
		// setInput calls ModelContentProvider.inputChanged, so the content provider must be set
		// first. setRawModels must be called before the dialog opens, or the table is empty.
		this.viewer.setInput(this.rawModels);
		this.getShell().setText(Messages.ModelSelectorDialog_ShellText);
		this.setMessage(Messages.ModelSelectorDialog_TitleMessage);
		// OK stays disabled until the first selection change.
		this.getButton(IDialogConstants.OK_ID).setEnabled(false);
		return contents;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		// SWT.SINGLE allows at most one selected model.
		this.viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER);
		this.viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		return composite;
	}
}
