/*
 * Asks the user to pick a schema from those that contain both tables of a relationship. The caller
 * sets the datastore model and the parent and child table names before the dialog area is built.
 * createDialogArea shows the names and fills the combo with matching schemas, selectionChanged
 * records the user's pick, and getSelectedSchema returns it afterwards.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectBaseTableCreatorDialog extends AbstractTitleAreaDialog implements ISelectionChangedListener  {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	private DatastoreModelEntity datastoreModel;
	private String parentTableName;
	private String childTableName;
	private SelectBaseTableCreatorPanel panel;
	private ComboViewer comboViewer;
	private List<String> schemas = new ArrayList<String>();
	private String selectedSchema;


	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	public SelectBaseTableCreatorDialog(Shell parentShell, String name,
			String title, String message) {
		super(parentShell, name, title, message);
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);

	}
	
	/**
	 * Overriding to provide a content provider
	 *
	 * @return The contents of the dialog area
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		setDialogElements();	
					
		panel = new SelectBaseTableCreatorPanel(dialogArea, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Both names must be set before the dialog area is built, since SWT's Text.setText rejects
		// null.
		panel.getParentTableNameText().setText(parentTableName);
		panel.getChildTableNameText().setText(childTableName);
		
		comboViewer = panel.getComboViewer();
		comboViewer.addSelectionChangedListener(this);
		comboViewer.setContentProvider(new ArrayContentProvider());
		
		List<String> allSchemas = null;
		// Without a model, or when it has no schema names, the combo stays empty and
		// getSelectedSchema stays null.
		if (datastoreModel != null) {
			allSchemas = datastoreModel.getRawSchemaNames();
			if (allSchemas != null) {
				for (String schema : allSchemas) {
					// A schema is kept only when both tables are found in it; for example, parent
					// DB.S1.DEPT and child DB.S1.EMP keep a schema only if it holds both DEPT and
					// EMP.
					if (datastoreModel.getRawTable(schema, getTableName(parentTableName)) != null) {
						if (datastoreModel.getRawTable(schema, getTableName(childTableName)) != null) {
							schemas.add(schema);
						}
					}
				}
			}
		}
		
		comboViewer.setInput(schemas);
		comboViewer.refresh();
		
		
		return dialogArea;
	}
	
	/**
	 * Returns the third dot-separated part: "DB.SCHEMA.TABLE" gives "TABLE" and "A.B.C.D" gives
	 * "C", while null, empty or a two-part name such as "SCHEMA.TABLE" gives null.
	 */
	private String getTableName(String threePartTableName) {
		
		if (threePartTableName != null && !threePartTableName.isEmpty()) {
			String[] threePartNameParts = threePartTableName.split("\\."); //$NON-NLS-1$
			if (threePartNameParts.length >= 3) {
				return threePartNameParts[2];
			}
		}
		return null;
	}
	
	public void setDatastoreModel(DatastoreModelEntity datastoreModel) {
		this.datastoreModel = datastoreModel;
	}
	
	public void setParentTableName(String parentTableName) {
		this.parentTableName = parentTableName;
	}
	
	public void setChildTableName(String childTableName) {
		this.childTableName = childTableName;
	}
	
	public String getSelectedSchema() {
		return selectedSchema;
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        // Keeps only the first selected element; an empty selection sets the value back to null.
        selectedSchema = (String) selection.getFirstElement();
	}

}
