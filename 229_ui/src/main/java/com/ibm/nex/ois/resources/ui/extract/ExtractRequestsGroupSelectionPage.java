/*
 * Wizard page where the user picks the start table, a group selection column and the number of
 * unique groups and rows per group for an extract. When the page is shown, it reads the model
 * package and the data access plan from the shared context. If the plan yields a start table, only
 * its columns are offered; otherwise a reference table combo lets the user choose the start table.
 * Every text edit or combo selection goes through validatePage, which writes the current values
 * back into the context and decides whether the page is complete. Selection indexes are kept in
 * fields so choices can be restored when the page is shown again.
 */
package com.ibm.nex.ois.resources.ui.extract;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class ExtractRequestsGroupSelectionPage extends AbstractRequestWizardPage<ExtractRequestWizardContext> implements ModifyListener, SelectionListener, OISResourcesConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private ExtractRequestsGroupSelectionPanel panel;
	private String startTableName;
	private String selColumnName;
	private com.ibm.db.models.logical.Package damPackage;
	private DataAccessPlan dap;
	/**
	 * Both indexes start at -1, meaning nothing has been chosen yet; onVisible restores a
	 * selection only when the stored index is greater than 0.
	 */
	private int selRefStartTableIndex = -1;
	private int selGroupColumnNameIndex = -1;
	
	public ExtractRequestsGroupSelectionPage(String pageName) {
		super(pageName);
	}

	public ExtractRequestsGroupSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	
	public void createControl(Composite parent) {
		panel = new ExtractRequestsGroupSelectionPanel(parent, SWT.NONE);
		// Nine digits allow values up to 999999999, which is below Integer.MAX_VALUE, so parseInt
		// in validatePage cannot overflow on a value that fits the limit.
		panel.getUniqueGroupsText().setTextLimit(9);
		panel.getRowsPerGroupText().setTextLimit(9);
		panel.getUniqueGroupsText().setText(Integer.toString(0));
		panel.getRowsPerGroupText().setText(Integer.toString(0));
		
		panel.getReferenceTableCombo().addSelectionListener(this);
		panel.getReferenceTableCombo().addModifyListener(this);
		
		panel.getNameCombo().addSelectionListener(this);
		panel.getNameCombo().addModifyListener(this);
		
		panel.getUniqueGroupsText().addModifyListener(this);
		panel.getUniqueGroupsText().addVerifyListener(new NumericVerifyListener());
		
		panel.getRowsPerGroupText().addModifyListener(this);
		panel.getRowsPerGroupText().addVerifyListener(new NumericVerifyListener());
		
		setControl(panel);
		
		// The count fields start disabled at "0" and are enabled only after a real column, not the
		// leading placeholder entry, is picked in the name combo.
		panel.getUniqueGroupsText().setEnabled(false);
		panel.getRowsPerGroupText().setEnabled(false);
		
		setPageComplete(false);
	}

	
	/**
	 * Each entry is a label and value pair; the start table comes from the field, and the other
	 * values are read from the widgets as they are now.
	 */
	public List<String[]> getSummaryData() {
		
		List<String[]> summaryData = new ArrayList<String[]>();
		String[] nameValuePair = new String[] {Messages.ExtractRequestsGroupSelectionSummaryPage_StartTable, startTableName};
		summaryData.add(nameValuePair);
		
		nameValuePair = new String[] { Messages.ExtractRequestsGroupSelectionSummaryPage_GroupSelColumnName, panel.getNameCombo().getText().trim() };
		summaryData.add(nameValuePair);
	
		nameValuePair = new String[] { Messages.ExtractRequestsGroupSelectionSummaryPage_UniqueGroups, panel.getUniqueGroupsText().getText().trim() };
		summaryData.add(nameValuePair);

		nameValuePair = new String[] { Messages.ExtractRequestsGroupSelectionSummaryPage_RowsPerGroup, panel.getRowsPerGroupText().getText().trim() };
		summaryData.add(nameValuePair);
		
		return summaryData;
	}


	/**
	 * Fires on every change to either combo or either count field, so the completion state and the
	 * context follow each keystroke.
	 */
	public void modifyText(ModifyEvent e) {
			
		validatePage();
	}

	
	public void widgetDefaultSelected(SelectionEvent event) {
        
        if (event.getSource() == panel.getNameCombo()) {
        	String colName = panel.getNameCombo().getText().trim();
			// The placeholder is always the first entry supplied by getColumnNames. Choosing it
			// disables the count fields and resets them to "0", so the context receives zero
			// counts.
			if (colName.equals(Messages.ExtractRequestsGroupSelectionPage_ComboName)) {
				disableGroupAndRows();
				setGroupAndRowsData();
				selGroupColumnNameIndex = panel.getNameCombo().getSelectionIndex();
			}
			else {
				enableGroupAndRows();
				selGroupColumnNameIndex = panel.getNameCombo().getSelectionIndex();
			}
		}
		else if (event.getSource() == panel.getReferenceTableCombo()) {
			
			// Marks the page complete early; validatePage at the end of this method recomputes the
			// real state.
			setPageComplete(true);
			
			startTableName = panel.getReferenceTableCombo().getText();
			selRefStartTableIndex = panel.getReferenceTableCombo().getSelectionIndex();
			
			panel.getStartTableLabel().setText(new StringBuilder(Messages.ExtractRequestsGroupSelectionPanel_StartTableLabel).append(" ").append(startTableName).toString()); //$NON-NLS-1$
			
			// The entity was stored under its name by onVisible, so this lookup depends on the
			// combo text matching that name exactly.
			Entity referenceTableEntity = (Entity) panel.getReferenceTableCombo().getData(startTableName);
			List<String> columnNames = getColumnNames(referenceTableEntity);
			
			// Replaces the column list with the newly chosen table's columns, with the placeholder
			// first.
			panel.getNameCombo().removeAll();
			for (String columnName : columnNames) {
				panel.getNameCombo().add(columnName);
			}
			
		}
		
		validatePage();
	}

	
	private void setGroupAndRowsData() {
		panel.getUniqueGroupsText().setText(Integer.toString(0));
		panel.getRowsPerGroupText().setText(Integer.toString(0));
	}


	/**
	 * A normal selection is handled exactly like a default selection (pressing Enter).
	 */
	public void widgetSelected(SelectionEvent event) {
		widgetDefaultSelected(event);
	}
	
	@Override
	protected void onVisible() {
		// Reads the package and plan again on each showing, so changes made on earlier pages are
		// picked up.
		damPackage = getContext().getSelectedDAMPackage();
		dap = getContext().getDataAccessPlan();
		
		Entity startTableEntity = DAPUtility.getStartTableEntity(dap, damPackage);
		if (startTableEntity != null) {
			
			setPageComplete(true);
			
			startTableName = startTableEntity.getName();
			panel.getStartTableText().setText(startTableName);
			panel.getStartTableText().setToolTipText(startTableName);
			
			List<String> columnNames = getColumnNames(startTableEntity);
				
			if (selRefStartTableIndex > 0) {
				panel.getReferenceTableCombo().select(selRefStartTableIndex);
			}
			
			// The list is rebuilt on each showing before the stored index is reapplied; without a
			// stored index the placeholder at position 0 is selected.
			panel.getNameCombo().removeAll();
			for (String columnName : columnNames) {
				panel.getNameCombo().add(columnName);
			}
			
			if (selGroupColumnNameIndex > 0) {
				panel.getNameCombo().select(selGroupColumnNameIndex);
			} else {
				panel.getNameCombo().select(0);
			}
		} else {
			
			// No start table could be derived, so the reference table combo is shown, and each
			// entry keeps its entity as data keyed by name for the selection handler.
			List<Entity> referenceTableEntities = DAPUtility.getReferenceTableEntities(dap, damPackage);
			
			panel.getSelectStartTableLabel().setVisible(true);
			panel.getReferenceTableCombo().setVisible(true);
			
			panel.getReferenceTableCombo().removeAll();
			for (Entity referenceTableEntity : referenceTableEntities) {
				panel.getReferenceTableCombo().add(referenceTableEntity.getName());
				panel.getReferenceTableCombo().setData(referenceTableEntity.getName(), referenceTableEntity);
			}
			
			if (selRefStartTableIndex > 0) {
				panel.getReferenceTableCombo().select(selRefStartTableIndex);
			}
		}

	}
	
	
	private void disableGroupAndRows() {
		panel.getUniqueGroupsLabel().setEnabled(false);
		panel.getUniqueGroupsText().setEnabled(false);
		panel.getRowsPerGroupLabel().setEnabled(false);
		panel.getRowsPerGroupText().setEnabled(false);
		panel.getRowsPerGroupInfo().setEnabled(false);
		panel.getUniqueGroupsInfo().setEnabled(false);		
	}
	
	private void enableGroupAndRows() {
		panel.getUniqueGroupsLabel().setEnabled(true);
		panel.getUniqueGroupsText().setEnabled(true);
		panel.getRowsPerGroupLabel().setEnabled(true);
		panel.getRowsPerGroupText().setEnabled(true);
		panel.getRowsPerGroupInfo().setEnabled(true);
		panel.getUniqueGroupsInfo().setEnabled(true);
	}


	
	/**
	 * Checks the column name, then the unique groups, then the rows per group. Each failure sets
	 * an error message, so when several fail, the last one set is the one shown. For example, with
	 * groups "12" and rows "" the page is incomplete, the rows-required message is shown, and the
	 * context receives 12 groups and 0 rows.
	 */
	private void validatePage(){
		
		boolean complete = true;
		
	    String columnName = panel.getNameCombo().getText().trim();
		
		if (columnName.length() == 0) {
			complete = false;
			setMessage(Messages.ExtractRequestGroupSelectionPage_NameRequired, IMessageProvider.ERROR);
		}
	
		String uniqueGroups = panel.getUniqueGroupsText().getText().trim();
		int uniqueGroupNumber = 0;
		if (uniqueGroups == null || uniqueGroups.length() == 0) {
			complete = false;
			setMessage(Messages.ExtractRequestGroupSelectionPage_GroupRequired, IMessageProvider.ERROR);
		}
		else {
			try {
				uniqueGroupNumber = Integer.parseInt(uniqueGroups);
			} catch (NumberFormatException e) {
				complete = false;
				setMessage(MessageFormat.format(Messages.ExtractRequestGroupSelectionPage_GroupNumberError, new Object[] { uniqueGroupNumber }), IMessageProvider.ERROR);
			}

			// A text that cannot be parsed leaves the number at 0, so this check only catches
			// parsed negative values.
			if (uniqueGroupNumber < 0) {
				complete = false;
				setMessage(MessageFormat.format(Messages.ExtractRequestGroupSelectionPage_GroupNumberError, new Object[] { uniqueGroupNumber }), IMessageProvider.ERROR);
			}
		}
		
		String rowsPerGroup = panel.getRowsPerGroupText().getText().trim();
		int rowsPerGroupNumber = 0;
		if (rowsPerGroup == null || rowsPerGroup.length() == 0) {
			complete = false;	
			setMessage(Messages.ExtractRequestGroupSelectionPage_RowsRequired, IMessageProvider.ERROR);
		}
		else {
			try {
				rowsPerGroupNumber = Integer.parseInt(rowsPerGroup);
			} catch (NumberFormatException e) {
				complete = false;
				setMessage(MessageFormat.format(Messages.ExtractRequestGroupSelectionPage_RowsNumberError, new Object[] { rowsPerGroupNumber }), IMessageProvider.ERROR);
			}

			if (rowsPerGroupNumber < 0) {
				complete = false;
				setMessage(MessageFormat.format(Messages.ExtractRequestGroupSelectionPage_RowsNumberError, new Object[] { rowsPerGroupNumber }), IMessageProvider.ERROR);
			}
		}
		
		// The values are written to the context on every call, even when the page is incomplete.
		ExtractRequestWizardContext context = getContext();
		
		if (startTableName != null) {
			context.setStartTableName(startTableName);
		}
		
		context.setStartTableColumnName(selColumnName);
		context.setGroupSelectionColumnName(columnName);
		context.setNumberOfUniqueGroups(uniqueGroupNumber);
		context.setNumberOfRowsPerGroup(rowsPerGroupNumber);
		
		// Calls setPageComplete only when the state actually changes.
		if (isPageComplete() != complete) {			
			setPageComplete(complete);
		}

		// A complete page clears any error message left by an earlier failed check.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}


	/**
	 * Puts the placeholder entry first, so index 0 in the name combo always means that no real
	 * column has been chosen.
	 */
	private List<String> getColumnNames(Entity tableEntity) {
		
		List<String> columnNames = new ArrayList<String>();
		
		columnNames.add(Messages.ExtractRequestsGroupSelectionPage_ComboName);
		columnNames.addAll(DAPUtility.getColumnNames(tableEntity));
		
		return columnNames;
	}
}
