/*
 * Shows the given source entities in a single-selection table, labelled by their SQL object paths,
 * and keeps the picked entity for the wizard to read through getSelectedEntity. The page is
 * complete only while a row is selected. Inputs must be set before the control is created, because
 * the table receives the list only once.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page of the add map entity wizard choosing the source entity among the
 * given entities of the source model.
 */
public class SourceEntitySelectionPage extends AbstractWizardPage {

	/**
	 * Never null: it starts empty and setInputs turns null into an empty list, so the table always
	 * gets a list.
	 */
	private List<Entity> inputs = new ArrayList<Entity>();

	private Entity selectedEntity;

	public SourceEntitySelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		TableViewer viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ModelUIHelper.getSQLObjectPath((Entity) element);
			}
		});
		viewer.setInput(inputs);
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Clearing the selection gives a null first element, which makes the page
				// incomplete again.
				selectedEntity = (Entity) ((IStructuredSelection) event.getSelection()).getFirstElement();
				setPageComplete(selectedEntity != null);
			}
		});
		setControl(composite);
		setPageComplete(false);
	}

	/**
	 * Only replaces the field, so a table that already exists keeps showing the earlier list.
	 */
	public void setInputs(List<Entity> inputs) {
		this.inputs = inputs == null ? new ArrayList<Entity>() : inputs;
	}

	public Entity getSelectedEntity() {
		return selectedEntity;
	}

	@Override
	public List<String[]> getSummaryData() {
		// Holds one row, the page title and the entity path, when an entity is chosen, and is
		// otherwise empty.
		List<String[]> data = new ArrayList<String[]>();
		if (selectedEntity != null) {
			data.add(new String[] { Messages.SourceEntitySelectionPage_Title, ModelUIHelper.getSQLObjectPath(selectedEntity) });
		}
		return data;
	}
}
