/*
 * Shows two read-only combos, data store alias and schema, both filled from the context's
 * DataStoreCacheManager. createDialogArea splits the current qualifier into parts to preselect
 * them. fillSchemas reloads the schema list whenever the alias changes, and okPressed joins the
 * two choices back into the qualifier that getDefaultQualifier returns.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Chooses the default qualifier of the access definition in the editor: a data store alias of
 * the data store cache and, optionally, one of its schemas; the qualifier is "alias" or
 * "alias.schema". It opens on the access definition's current qualifier.
 */
public class ChangeDefaultQualifierDialog extends AbstractTitleAreaDialog {

	private AccessDefinitionEditorPropertyContext propertyContext;

	private Combo datastoreCombo;

	private Combo schemaCombo;

	/**
	 * Null until OK is pressed; a cancelled dialog leaves it null.
	 */
	private String defaultQualifier;

	public ChangeDefaultQualifierDialog(Shell parentShell, AccessDefinitionEditorPropertyContext propertyContext) {
		super(parentShell, Messages.ChangeDefaultQualifierDialog_Name, Messages.ChangeDefaultQualifierDialog_Title,
				Messages.ChangeDefaultQualifierDialog_Message);
		this.propertyContext = propertyContext;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		new Label(composite, SWT.NONE).setText(Messages.ChangeDefaultQualifierDialog_DataStoreAlias);
		datastoreCombo = new Combo(composite, SWT.READ_ONLY);
		datastoreCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(composite, SWT.NONE).setText(Messages.ChangeDefaultQualifierDialog_Schema);
		schemaCombo = new Combo(composite, SWT.READ_ONLY);
		schemaCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// Stays empty when the entity has no qualifier or an empty one, so neither combo is
		// preselected.
		String[] current = new String[0];
		String qualifier = AccessDefinitionUtilities.getDefaultQualifierPropertyValue(propertyContext.getModelEntity());
		if (qualifier != null && !qualifier.isEmpty()) {
			// Part 0 is taken as the alias and part 1 as the schema; any further parts are
			// ignored.
			current = AccessDefinitionUtilities.getObjectNameParts(qualifier);
		}
		datastoreCombo.setItems(propertyContext.getDataStoreCacheManager().getAvailableDatastoreNames());
		if (current.length > 0) {
			// On a read-only combo the text is taken only if it matches an item, so an alias not
			// in the cache leaves the combo blank.
			datastoreCombo.setText(current[0]);
		}
		// Runs after the alias is set, because the schemas listed depend on it.
		fillSchemas(current.length > 1 ? current[1] : null);
		datastoreCombo.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// A new alias drops any schema choice and lists that alias's schemas, with the
				// blank entry selected.
				fillSchemas(null);
			}
		});
		return area;
	}

	/**
	 * The schemas of the chosen alias, with an empty first entry for a qualifier of the alias
	 * alone.
	 */
	private void fillSchemas(String selected) {
		schemaCombo.removeAll();
		schemaCombo.add(""); //$NON-NLS-1$
		String datastoreName = datastoreCombo.getText();
		// With no alias chosen, only the blank entry is listed; a null schema list from the cache
		// manager likewise adds nothing.
		if (!datastoreName.isEmpty()) {
			DataStoreCacheManager cacheManager = propertyContext.getDataStoreCacheManager();
			List<String> schemas = cacheManager.getAvailableSchemaNames(datastoreName);
			if (schemas != null) {
				for (String schema : schemas) {
					schemaCombo.add(schema);
				}
			}
		}
		schemaCombo.setText(selected == null ? "" : selected); //$NON-NLS-1$
	}

	@Override
	protected void okPressed() {
		String datastoreName = datastoreCombo.getText();
		String schemaName = schemaCombo.getText();
		// For alias DS and schema SC this gives DS.SC; with the blank schema it gives DS alone;
		// with neither chosen it gives an empty string.
		defaultQualifier = schemaName.isEmpty() ? datastoreName : datastoreName + "." + schemaName; //$NON-NLS-1$
		super.okPressed();
	}

	/**
	 * The qualifier chosen, once the dialog is closed with OK.
	 */
	public String getDefaultQualifier() {
		return defaultQualifier;
	}
}
