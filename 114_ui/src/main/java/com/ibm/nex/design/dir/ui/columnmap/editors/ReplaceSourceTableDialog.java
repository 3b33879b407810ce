package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.ColumnMapCreationSelectionMethodPage;
import com.ibm.nex.xml.schema.common.FileBaseType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user pick a new source table, from an extract file or a data store alias, for a
 * column map whose source table is no longer found in its source file. The choice is left in the
 * page's context ("SOURCE_TABLE_SELECTION") and, for a file, in {@link #getPage()}'s file.
 */
public class ReplaceSourceTableDialog extends AbstractTitleAreaDialog {

	private ColumnMapCreationSelectionMethodPage page;

	public ReplaceSourceTableDialog(Shell parentShell, String columnMapName, String sourceFileName) {
		// The message formats take the column map name. The description takes the object type, the
		// map name and the source file name, in that order.
		super(parentShell, Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Title,
				MessageFormat.format(Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Message, columnMapName),
				MessageFormat.format(Messages.ReplaceOptimFileOptionsDialog_NeedToChangeObjectSource_Description,
						Messages.DesignDirectoryNode_ColumnMap, columnMapName, sourceFileName));
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		// The title area elements are set before the page's controls are added below them.
		setDialogElements();
		page = new ColumnMapCreationSelectionMethodPage("ReplaceSourceTablePage"); //$NON-NLS-1$
		// A fresh context, so the page's choice is shared with no other context. Callers read it
		// through getPage().
		page.setContext(new PropertyContext());
		page.createControl(dialogArea);
		// Fill layout data is added only when the page left its control without layout data.
		if (page.getControl() != null && page.getControl().getLayoutData() == null) {
			page.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		return dialogArea;
	}

	/**
	 * Closes only once a source table is chosen; else the page's error stays shown.
	 */
	@Override
	protected void okPressed() {
		// An incomplete page keeps the dialog open and shows the page's own error.
		if (!page.isPageComplete()) {
			setErrorMessage(page.getErrorMessage());
			return;
		}
		super.okPressed();
	}

	public ColumnMapCreationSelectionMethodPage getPage() {
		return page;
	}

	/**
	 * @return whether the new source table comes from a file rather than a data store alias
	 */
	public boolean useSourceFile() {
		// Any method other than the data store alias counts as a file, including a null method.
		return !ColumnMapCreationSelectionMethodPage.DATA_STORE_ALIAS.equals(
				page.getSelectedMethodForHistory(page.getSelectedMethodButtonName()));
	}

	/**
	 * Keeps the selection method and, for a file, the file name in the page's history.
	 */
	public void saveHistory() {
		page.saveSelectionMethodHistory();
		FileBaseType fileBaseType = page.getFileBaseType();
		// The file name is kept only for a file source that has a file chosen.
		if (useSourceFile() && fileBaseType != null) {
			page.saveOptimFileHistory(fileBaseType.getName());
		}
	}
}
