/*
 * Shows the entities related to the chosen one as a checklist and keeps the checked set in a
 * wizard context that other pages share. createControl builds the checklist and labels each entity
 * with its SQL object path. setVisible reloads both the input and the check marks from the context
 * each time the page is shown. Every check change rebuilds the included list and writes it back to
 * the context. setContext has to be called before the page is shown; until then setVisible leaves
 * the list empty.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page of the add entity wizard listing the entities related to the selected
 * one; those the user checks are added with it.
 */
public class RelationshipsSelectionPage extends AbstractWizardPage {

	/**
	 * Shared with the wizard: the related and included entities are read from it on each show, and
	 * the included list is written to it on each check change.
	 */
	private AddEntityWizardContext context;

	private CheckboxTableViewer viewer;

	public RelationshipsSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.V_SCROLL);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return element instanceof Entity ? ModelUIHelper.getSQLObjectPath((Entity) element) : super.getText(element);
			}
		});
		viewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				updateIncludedEntities();
			}
		});
		setControl(composite);
		// The page counts as complete from the start, so the wizard can go on with no entity
		// checked.
		setPageComplete(true);
	}

	@Override
	public void setVisible(boolean visible) {
		// The guard skips the reload until both createControl and setContext have run; after that,
		// every show replaces the input, so the list reflects what the context holds at that
		// moment.
		if (visible && context != null && viewer != null) {
			viewer.setInput(context.getRelatedEntities());
			// This follows setInput because the viewer can only check elements it already shows.
			viewer.setCheckedElements(context.getIncludedRelatedEntities().toArray());
		}
		super.setVisible(visible);
	}

	/**
	 * Rebuilds the whole list from the checked elements instead of adding or removing the one that
	 * changed, so the context always matches the checkboxes; the cast relies on the input holding
	 * only entities.
	 */
	private void updateIncludedEntities() {
		List<Entity> included = new ArrayList<Entity>();
		for (Object element : viewer.getCheckedElements()) {
			included.add((Entity) element);
		}
		context.setIncludedRelatedEntities(included);
	}

	public AddEntityWizardContext getContext() {
		return context;
	}

	public void setContext(AddEntityWizardContext context) {
		this.context = context;
	}
}
