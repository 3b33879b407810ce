/*
 * Provides a wizard page that shows the selected datastore's alias and asks whether tables are
 * added as related or as reference tables, recording the answer in the shared property context.
 * createControl builds a RelatedReferenceSelectionPanel and registers the page as listener on its
 * radio buttons. onVisible refreshes the alias from the context's "Datastore model" property. Each
 * radio selection rewrites ADD_TABLES_TYPE through updateSelectionType.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A wizard page for choosing between related and reference table selection.
 */
public class RelatedReferenceSelectionPage extends
		AbstractPropertyContextWizardPage implements SelectionListener,
		ModifyListener {

	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright Example Ltd. 2012"; //$NON-NLS-1$

	private RelatedReferenceSelectionPanel panel;
	private Label aliasNameLabel;
	private Button relatedButton;
	private Button referenceButton;
	/**
	 * Custom texts may be set before createControl runs. They are kept here and applied once the
	 * buttons exist.
	 */
	private String relatedButtonText;
	private String referenceButtonText;

	/**
	 * The last model property seen. onVisible compares against it by reference to decide whether
	 * the alias needs refreshing.
	 */
	private DatastoreModelEntityProperty selectedDatastoreModelProperty;

	/**
	 * Creates a new RelatedReferenceSelectionPage.
	 * 
	 * @param pageName
	 */
	public RelatedReferenceSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.RelatedReferenceSelectionPage_header);
		setMessage(Messages.RelatedReferenceSelectionPage_message);
	}

	/**
	 * Creates a new RelatedReferenceSelectionPage.
	 * 
	 * @param pageName
	 */
	public RelatedReferenceSelectionPage(String pageName, String title,
			String message) {
		super(pageName);
		setTitle(title);
		setMessage(message);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new RelatedReferenceSelectionPanel(parent, SWT.NONE);
		aliasNameLabel = panel.getAliasNameLabel();
		referenceButton = panel.getReferenceButton();
		// Applies any text set through the setters before the controls were created.
		if (referenceButtonText != null){
			referenceButton.setText(referenceButtonText);
		}
		relatedButton = panel.getRelatedButton();
		if (relatedButtonText != null){
			relatedButton.setText(relatedButtonText);
		}

		referenceButton.addSelectionListener(this);
		relatedButton.addSelectionListener(this);

		// default
		relatedButton.setSelection(true);
		// The page stays incomplete until onVisible, so the wizard cannot advance past a page that
		// has not been shown.
		panel.layout();
		setControl(panel);
		setPageComplete(false);

		// The related button is selected, but REFERENCE is stored here. When a context is present,
		// onVisible overwrites it through updateSelectionType to match the selected radio.
		if (getContext() != null) {
			getContext().addStringProperty(
					"ADD_TABLES_TYPE", //$NON-NLS-1$
					"REFERENCE"); //$NON-NLS-1$
		}

	}

	@Override
	protected void onVisible() {
		setPageComplete(true);
		if (getContext() != null) {
			// The check is object identity, so a new property object triggers a reload even if it
			// holds the same datastore. The context must then return a
			// DatastoreModelEntityProperty with a non-null value.
			if (selectedDatastoreModelProperty == null
					|| selectedDatastoreModelProperty != (DatastoreModelEntityProperty) getContext()
							.getProperty("Datastore model")) {
				selectedDatastoreModelProperty = (DatastoreModelEntityProperty) getContext()
						.getProperty("Datastore model");
				String dbAliasName = selectedDatastoreModelProperty
						.getValue().getDbAliasName();
				// The label and the DBALIAS_NAME property are only rewritten when the alias
				// actually changed.
				if (aliasNameLabel.getText() == null
						|| !aliasNameLabel.getText().equals(dbAliasName)) {
					aliasNameLabel.setText(dbAliasName);
					getContext().addStringProperty(
							"DBALIAS_NAME", //$NON-NLS-1$
							dbAliasName);
				}
			}
			updateSelectionType();
		}
	}

	@Override
	public boolean onWizardNext() {
		return super.onWizardNext();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// SWT sends selection events to the radio that loses selection as well as to the one that
		// gains it. updateSelectionType reads the current state rather than the event, so either
		// event gives the same result.
		if (e.getSource() == referenceButton || e.getSource() == relatedButton) {
			updateSelectionType();
		}
	}

	/**
	 * Stores the selected table type in the property context.
	 */
	private void updateSelectionType() {
		if (referenceButton != null && referenceButton.getSelection()) {
			getContext().addStringProperty(
					"ADD_TABLES_TYPE", //$NON-NLS-1$
					"REFERENCE"); //$NON-NLS-1$
			return;
		}
		if (relatedButton != null && relatedButton.getSelection()) {
			getContext()
			.addStringProperty(
					"ADD_TABLES_TYPE", //$NON-NLS-1$
					"RELATED"); //$NON-NLS-1$

		}

	}

	@Override
	public void modifyText(ModifyEvent e) {
	}

	public String getRelatedButtonText() {
		return relatedButtonText;
	}

	/**
	 * Stores the text and, if the button exists, relays out its parent so the new text is not
	 * clipped.
	 */
	public void setRelatedButtonText(String relatedButtonText) {
		this.relatedButtonText = relatedButtonText;
		if (relatedButton != null){
			relatedButton.setText(this.relatedButtonText);
			relatedButton.getParent().layout();
		}
	}

	public String getReferenceButtonText() {
		return referenceButtonText;
	}

	public void setReferenceButtonText(String referenceButtonText) {
		this.referenceButtonText = referenceButtonText;
		if (referenceButton != null){
			referenceButton.setText(this.referenceButtonText);
			referenceButton.getParent().layout();			
		}
	}

}
