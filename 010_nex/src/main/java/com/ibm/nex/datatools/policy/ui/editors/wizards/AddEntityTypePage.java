package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Page that shows the selected entity and its existing relationships and lets the user choose
 * between adding it as related or as reference.
 */
public class AddEntityTypePage extends AbstractWizardPage implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private AddEntityTypePanel panel;
	private AddEntityTypePageLabelProvider labelProvider;
	private AddEntityWizardContext context;
	private List<EntityTypeTableItem> input;
	private Button referenceButton;
	private Button relatedButton;

	/**
	 * Create an add entity type page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the page title
	 * @param titleImage
	 *            the page title image
	 */
	public AddEntityTypePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * create the control for the panel
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// Determine if the panel has been set externally
		panel = getPanel();
		// A panel set beforehand through setPanel is reused; otherwise a new one is created in the
		// parent.
		if (panel == null || !(panel instanceof AddEntityTypePanel)) {
			panel = new AddEntityTypePanel(parent, SWT.NONE);
		}

		// Register the content provider
		TableViewer tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(getLabelProvider());

		// Set the input
		tableViewer.setInput(getInput());

		// Get radio buttons and attach listeners
		referenceButton = panel.getReferenceButton();
		referenceButton.addSelectionListener(this);

		relatedButton = panel.getRelatedOptionButton();
		relatedButton.addSelectionListener(this);

		// Set the control
		setControl(panel);

	}

	public AddEntityTypePanel getPanel() {
		return panel;
	}

	public void setPanel(AddEntityTypePanel panel) {
		this.panel = panel;
	}

	public LabelProvider getLabelProvider() {
		if (labelProvider == null) {
			labelProvider = new AddEntityTypePageLabelProvider();
		}
		return labelProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onVisible() {

		// The table is rebuilt each time the page is shown, so it reflects the latest selection in
		// the context.
		if (context != null) {
			// Clear the current input
			getInput().clear();

			// Get the selected entity path and add to input list of strings
			// index 0 being selected entity
			if (context.getSelectedEntity() != null) {
				String selectedEntityPath = ModelUIHelper
						.getSQLObjectPath(context.getSelectedEntity());
				EntityTypeTableItem selectedEntityTableItem = new EntityTypeTableItem(
						Messages.AddEntityTypePanel_SelectedEntityLabel,
						selectedEntityPath);
				input.add(selectedEntityTableItem);
			}

			// Get the selected Entity's existing relationships and add to input
			// list of strings
			// index 1 onwards to be existing relationships
			List<Relationship> existingRelationship = context
					.getExistingRelationshipList();
			if (existingRelationship != null) {
				for (int i = 0; i < existingRelationship.size(); i++) {
					String relationshipPath = ModelUIHelper
							.getSQLObjectPath(existingRelationship.get(i));
					EntityTypeTableItem relationshipItem = null;
					// Only the first relationship row carries the label; later rows leave the
					// label column empty so the rows read as one group.
					if (i == 0) {
						relationshipItem = new EntityTypeTableItem(
								Messages.AddEntityTypePanel_RelationshipText,
								relationshipPath);
					} else {
						relationshipItem = new EntityTypeTableItem("",
								relationshipPath);
					}
					input.add(relationshipItem);
				}
			}

			if (panel != null) {
				panel.getTableViewer().setInput(getInput());
				panel.getTableViewer().refresh();
			}
		}

		// Pass the control on to super
		super.onVisible();
	}

	public AddEntityWizardContext getContext() {
		return context;
	}

	public void setContext(AddEntityWizardContext context) {
		this.context = context;
	}

	public List<EntityTypeTableItem> getInput() {
		if (input == null) {
			input = new ArrayList<EntityTypeTableItem>();
		}

		return input;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Both radio buttons report here; the reference button's state alone decides the mode. The
	 * wizard is cast without a check, so this page must belong to an AddEntityWizard.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (context != null && referenceButton != null) {
			context.setAddingAsReferenceEntity(referenceButton.getSelection());

			if (referenceButton.getSelection()) {
				((AddEntityWizard) getWizard())
						.skipAddEntityTypeAndRelationshipPages(true, true);
			} else {
				((AddEntityWizard) getWizard())
						.skipAddEntityTypeAndRelationshipPages(true, false);
			}
		}
	}
}
