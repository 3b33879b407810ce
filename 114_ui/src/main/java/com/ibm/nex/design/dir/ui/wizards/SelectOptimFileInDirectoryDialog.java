/*
 * Shows a search section of Optim files in a resizable title-area dialog and returns the row the
 * user picks. The dialog area wires the section's table to an array content provider and gives
 * each column a label provider. A selection listener keeps the picked row and enables OK only
 * while a row is selected. The display, clear and keyword buttons forward to the section and
 * report failures in the title area.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.Date;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog that lists the Optim files registered in the directory (through a
 * {@link LocateOptimFileInDirectoryOptionSection}) and returns the one selected.
 */
public class SelectOptimFileInDirectoryDialog extends TitleAreaDialog {

	/**
	 * Created in createDialogArea and null until then.
	 */
	private LocateOptimFileInDirectoryOptionSection section;

	/**
	 * Replaced on every selection change, so it holds the last row selected; null after an empty
	 * selection.
	 */
	private OptimFileDataItem selectedFileItem;

	public SelectOptimFileInDirectoryDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistryWithoutShortcut);
		setTitle(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistryWithoutShortcut);
		Composite area = (Composite) super.createDialogArea(parent);
		section = new LocateOptimFileInDirectoryOptionSection(area, 0);
		// The end-date filter starts at the current date, written in the section's own date
		// format.
		section.getEndDate().setText(LocateOptimFileInDirectoryOptionSection.dateFormat.format(new Date()));
		section.getTableViewer().setContentProvider(new ArrayContentProvider());
		TableViewerColumn[] columns = section.getColumns();
		for (int i = 0; i < columns.length; i++) {
			// Each label provider captures its own column index, so the provider of column 2 shows
			// getText(2) of the row.
			final int index = i;
			columns[i].setLabelProvider(new ColumnLabelProvider() {
				@Override
				public String getText(Object element) {
					return ((OptimFileDataItem) element).getText(index);
				}
			});
		}
		section.getTableViewer().addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				selectedFileItem = (OptimFileDataItem) selection.getFirstElement();
				getButton(IDialogConstants.OK_ID).setEnabled(selectedFileItem != null);
			}
		});
		section.getDisplayFilesButton().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// On success any earlier error leaves the title area; a CoreException shows
					// its message there and is logged.
					section.enableDisplayFileButton();
					section.handleDisplayFiles();
					setErrorMessage(null);
				} catch (CoreException exception) {
					setErrorMessage(exception.getMessage());
					DesignDirectoryUI.getDefault().logException(exception);
				}
			}
		});
		section.getClearFiltersButton().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				section.clearFilters();
				setErrorMessage(null);
			}
		});
		section.getKeywordOptions().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				section.showKeywordOptionsDialog(section.getKeywordOptions());
			}
		});
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Dialog creates the button bar after the dialog area, so OK starts disabled here and
		// stays so until a row is selected.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	/**
	 * The row selected when the dialog closed with OK, or <code>null</code>.
	 */
	public OptimFileDataItem getSelectedFileItem() {
		return selectedFileItem;
	}
}
