package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.TableSelectorPage;

import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page listing the data access plans of the model given by the logical model provider,
 * with a check box to create a new plan instead; the choice is written to the data access plan
 * provider, which shows or skips the plan creation pages.
 */
public class DataAccessPlanSelectorPage extends TableSelectorPage {

	private LogicalModelProvider logicalModelProvider;
	private DataAccessPlanProvider dataAccessPlanProvider;
	private String createButtonLabel;
	private Button createButton;

	public DataAccessPlanSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DataAccessPlanSelectorPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		// The check box goes on the control of the super page, so super.createControl must run
		// first and its control must be a Composite.
		createButton = new Button((Composite) getControl(), SWT.CHECK);
		// The label may be set before this point; setCreateButtonLabel applies a later one to the
		// existing button.
		if (createButtonLabel != null) {
			createButton.setText(createButtonLabel);
		}
		createButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateChoice();
			}
		});
	}

	/**
	 * The plan names are read again from the model each time the page is shown.
	 */
	protected void onVisible() {
		// A new list on each show drops plans removed since the last visit. With no provider or
		// root package it stays empty.
		list = new ArrayList<String>();
		Package rootPackage = logicalModelProvider == null ? null : logicalModelProvider
				.getLogicalModelRootPackage();
		if (rootPackage != null) {
			list = ServiceModelHelper.getDataAccessPlanNames(rootPackage);
		}
		super.onVisible();
		// The choice is applied again because the selection may differ after the list is rebuilt.
		updateChoice();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		updateChoice();
	}

	/**
	 * A new plan needs no selection and shows the creation pages; an existing plan is read from
	 * the model and the creation pages are skipped.
	 */
	private void updateChoice() {
		// Before createControl there is no button, which counts as choosing an existing plan.
		boolean createNew = createButton != null && createButton.getSelection();
		// The table is disabled while creating, so its selection cannot change the choice.
		panel.getItemViewer().getTable().setEnabled(!createNew);
		if (dataAccessPlanProvider != null) {
			dataAccessPlanProvider.setNewDataAccessPlan(createNew);
			dataAccessPlanProvider.skipDAPCreationPages(!createNew);
			// With no plan selected, the provider keeps whatever plan it held before.
			if (!createNew && getSelectedItem() != null && logicalModelProvider != null) {
				dataAccessPlanProvider.setDataAccessPlan(ServiceModelHelper.getDataAccessPlan(
						logicalModelProvider.getLogicalModelRootPackage(), (String) getSelectedItem()));
			}
		}
		setPageComplete(createNew || getSelectedItem() != null);
	}

	public void setLogicalModelProvider(LogicalModelProvider logicalModelProvider) {
		this.logicalModelProvider = logicalModelProvider;
	}

	public void setDataAccessPlanProvider(DataAccessPlanProvider dataAccessPlanProvider) {
		this.dataAccessPlanProvider = dataAccessPlanProvider;
	}

	public void setCreateButtonLabel(String createButtonLabel) {
		this.createButtonLabel = createButtonLabel;
		if (createButton != null) {
			createButton.setText(createButtonLabel);
		}
	}
}
