package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Table page listing the packages of the logical model that contain entities, and passing the
 * chosen package to the schema package provider.
 */
public class PackageSelectorPage extends TableSelectorPage {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	private LogicalModelProvider logicalModelProvider;
	private SchemaPackageProvider schemaPackageProvider;

	/**
	 * Construct a PackageSelectorPage with a name
	 * 
	 * @param name
	 *            The name for the wizard page
	 */
	public PackageSelectorPage(String name) {
		super(name);
	}

	/**
	 * Construct a PackageSelectorPage with pageName, title and image
	 * 
	 * @param pageName
	 *            The page name for the wizard
	 * @param title
	 *            The title of the page
	 * @param titleImage
	 *            A title image
	 */
	public PackageSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates the control for this wizard page.
	 * 
	 * @param parent
	 *            The parent control for this wizard page.
	 */
	@Override
	public void createControl(Composite parent) {
		// Set before super.createControl so the viewer is built with this provider.
		super.setLabelProvider(new LogicalModelLabelProvider());
		super.createControl(parent);

	}

	@Override
	protected void onVisible() {
		if (logicalModelProvider != null) {

			com.ibm.db.models.logical.Package modelPackage = this.logicalModelProvider
					.getLogicalModelRootPackage();
			if (modelPackage != null) {
				List<com.ibm.db.models.logical.Package> packages = ServiceModelHelper
						.getAllPackagesWithEntities(modelPackage);

				// An empty result leaves the previous input in place.
				if (!packages.isEmpty()) {
					setInput(packages);
				}

				// A single package is selected and published right away, so the user need not
				// click.
				if (packages.size() == 1) {
					setSelectedItem(packages.get(0));
					if (schemaPackageProvider != null) {
						schemaPackageProvider.setSchemaPackage(packages.get(0));
					}
				}
			}
		}
		// Called after the input is set so the base page works on the new list.
		super.onVisible();
	}

	public LogicalModelProvider getLogicalModelProvider() {
		return logicalModelProvider;
	}

	public void setLogicalModelProvider(
			LogicalModelProvider logicalModelProvider) {
		this.logicalModelProvider = logicalModelProvider;
	}

	public SchemaPackageProvider getSchemaPackageProvider() {
		return schemaPackageProvider;
	}

	public void setSchemaPackageProvider(
			SchemaPackageProvider schemaPackageProvider) {
		this.schemaPackageProvider = schemaPackageProvider;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);

		// Items are assumed to be logical model packages; a selection is published, but clearing
		// it does not reset the provider.
		Object selected = super.getSelectedItem();
		if (selected != null && this.schemaPackageProvider != null) {
			schemaPackageProvider
					.setSchemaPackage((com.ibm.db.models.logical.Package) selected);
		}

	}
}
