package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * 
 * The wizard page for selecting a {@link IFile} instance from a list of file instances.
 *
 */
public class SourceOptimModelSelectorPage extends OptimModelSelectorPage implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Creates a new <code>SourceOptimModelSelectorPage</code> instance.
	 * 
	 * @param pageName the name of the page
	 */
	public SourceOptimModelSelectorPage(String pageName) {
		super(pageName);
	}

	/**
	 * Creates a new <code>SourceOptimModelSelectorPage</code> instance.
	 * 
	 * @param pageName the name of the page
	 * @param title the title for the page
	 * @param description the description for the page
	 */
	public SourceOptimModelSelectorPage(String pageName, String title,
			String description) {
		super(pageName);

		setTitle(title);
		setDescription(description);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// The superclass handles selection first, so the property read below already holds the new
		// file.
		super.selectionChanged(event);
		
		// Only a ServiceWizardContext tracks the source logical model file; other contexts are
		// left as they are.
		if (getContext() instanceof ServiceWizardContext) {
			@SuppressWarnings("unchecked")
			Property<IResource> selectedFileProperty = (Property<IResource>) ((PropertyContext) getContext())
					.getProperty(getSelectedModelFileProperty());

			if (selectedFileProperty != null) {
				((ServiceWizardContext) getContext()).setSourceLogicalModelFile((IFile) selectedFileProperty.getValue());
			}
		}
		
	}

}
