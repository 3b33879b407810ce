/*
 * Runs a one-page wizard that lists every connection profile by name and, depending on the
 * platform key, adds text fields. The distributed platform gets an alias field and a schema field,
 * z/OS only the schema field, and any other platform neither. The page's listeners copy the
 * selection and the trimmed text into the wizard's fields. updatePage marks the page complete only
 * when a profile is chosen and every field that was created is non-empty. Callers read the results
 * through the getters after Finish.
 */
package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.datastore.ui.Messages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard choosing the lookup data source of a product platform: a connection
 * profile and, for the distributed platform, the database alias and the
 * lookup schema, for z/OS the lookup schema.
 */
public class PreferenceSelectionWizard extends Wizard {

	/**
	 * Both keys are compared with the constructor argument ignoring case; a value matching neither
	 * leaves only the profile list on the page.
	 */
	private static final String DISTRIBUTED = "com.ibm.nex.ois.runtime.productplatform.distributed"; //$NON-NLS-1$

	private static final String ZOS = "com.ibm.nex.ois.runtime.productplatform.zos"; //$NON-NLS-1$

	private String platform;

	private IConnectionProfile selectedProfile;

	/**
	 * The alias and schema start empty rather than null, so the getters and the length checks in
	 * updatePage work before the user types anything.
	 */
	private String dbAlias = ""; //$NON-NLS-1$

	private String schema = ""; //$NON-NLS-1$

	public PreferenceSelectionWizard(String platform) {
		this.platform = platform;
		setWindowTitle(Messages.LookupPreferencePage_Select_Connection);
	}

	@Override
	public void addPages() {
		addPage(new SelectionPage());
	}

	@Override
	public boolean performFinish() {
		// Without a profile, Finish returns false and the wizard stays open.
		return selectedProfile != null;
	}

	public IConnectionProfile getSelectedProfile() {
		return selectedProfile;
	}

	public String getDistributedDbAlias() {
		return dbAlias;
	}

	public String getDistributedSchema() {
		return schema;
	}

	/**
	 * Returns the same field as getDistributedSchema, because the page has a single schema text on
	 * either platform.
	 */
	public String getZosSchema() {
		return schema;
	}

	private class SelectionPage extends WizardPage {

		private Text aliasText;

		private Text schemaText;

		SelectionPage() {
			super("PreferenceSelectionPage", Messages.LookupPreferencePage_Select_Connection, null); //$NON-NLS-1$
			setDescription(Messages.DataSourceSelectionDialog_Dialog_Message);
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			TableViewer viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
			viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
			viewer.setContentProvider(new ArrayContentProvider());
			viewer.setLabelProvider(new LabelProvider() {
				public String getText(Object element) {
					return ((IConnectionProfile) element).getName();
				}
			});
			viewer.setComparator(new ViewerComparator());
			viewer.setInput(ProfileManager.getInstance().getProfiles());
			viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					selectedProfile = (IConnectionProfile) ((IStructuredSelection) event.getSelection()).getFirstElement();
					updatePage();
				}
			});
			ModifyListener modifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Every edit re-reads both fields, with a field that does not exist kept as
					// empty, so one listener serves both texts. Because of the trim, text of only
					// spaces counts as empty.
					dbAlias = aliasText == null ? "" : aliasText.getText().trim(); //$NON-NLS-1$
					schema = schemaText == null ? "" : schemaText.getText().trim(); //$NON-NLS-1$
					updatePage();
				}
			};
			// Created before the schema row, so in the two-column grid the alias label and field
			// sit above the schema ones.
			if (DISTRIBUTED.equalsIgnoreCase(platform)) {
				aliasText = createText(composite, Messages.PreferenceSelectionWizard_DbAliasLabel);
				aliasText.addModifyListener(modifyListener);
			}
			if (DISTRIBUTED.equalsIgnoreCase(platform) || ZOS.equalsIgnoreCase(platform)) {
				schemaText = createText(composite, Messages.PreferenceSelectionWizard_SchemaLabel);
				schemaText.addModifyListener(modifyListener);
			}
			setControl(composite);
			// Starts incomplete because no profile is selected yet, which keeps Finish disabled
			// until updatePage decides otherwise.
			setPageComplete(false);
		}

		private Text createText(Composite composite, String label) {
			new Label(composite, SWT.NONE).setText(label);
			Text text = new Text(composite, SWT.BORDER | SWT.SINGLE);
			text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			return text;
		}

		/**
		 * Example: on the distributed platform with a profile chosen, alias "DB1" and schema "",
		 * the result is true & true & false, so the page stays incomplete. On z/OS only the
		 * profile and the schema count.
		 */
		private void updatePage() {
			boolean complete = selectedProfile != null;
			if (aliasText != null) {
				// The check depends on whether the field exists, not on the platform, so a field
				// that was never created cannot block completion.
				complete &= dbAlias.length() > 0;
			}
			if (schemaText != null) {
				complete &= schema.length() > 0;
			}
			setPageComplete(complete);
		}
	}
}
