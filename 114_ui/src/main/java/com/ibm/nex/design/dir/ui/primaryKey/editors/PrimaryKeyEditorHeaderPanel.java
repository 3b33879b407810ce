/*
 * Builds the header of the primary key editor. It shows a description label, then a seven-column
 * grid with empty value labels for datastore, schema and table, a generic checkbox with an
 * information decoration, and a 40-character description field. The constructor creates every
 * widget once. Callers then fill and read the widgets through the getters, and can call isDisposed
 * to check the parent before touching them.
 */
package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class represents the header panel for the primary key editor
 */
public class PrimaryKeyEditorHeaderPanel {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private Label datastoreValue;
	private Label schemaValue;
	private Label tableValue;
	private Button genericButton;
	private Text descriptionText;

	private FormToolkit toolkit;
	private Composite parent;

	/**
	 * Both fields must be assigned before initGUI runs, because initGUI builds every widget from
	 * this toolkit and parent.
	 */
	public PrimaryKeyEditorHeaderPanel(FormToolkit toolkit, Composite parent) {
		this.parent = parent;
		this.toolkit = toolkit;
		initGUI();
	}

	private void initGUI() {
		toolkit.createLabel(parent, Messages.PrimaryKeyEditor_Description);

		Composite basePanel = toolkit.createComposite(parent, SWT.NONE);
		// Seven cells per row: three caption/value pairs fill six and the generic checkbox fills
		// the seventh. The description caption therefore starts the second row, and its text field
		// spans the remaining six cells.
		GridLayout basePanelGL = new GridLayout(7, false);
		basePanelGL.marginRight = 20;
		basePanel.setLayout(basePanelGL);
		basePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		toolkit.createLabel(basePanel, Messages.CommonMessage_dsaFilterLabel);
		// The value label starts empty, so the 150 width hint gives it a preferred width before
		// any value is set.
		datastoreValue = toolkit.createLabel(basePanel, "");
		GridData data1 = new GridData(SWT.FILL, SWT.FILL, false, false);
		data1.widthHint = 150;
		datastoreValue.setLayoutData(data1);

		toolkit.createLabel(basePanel, Messages.CommonMessage_schemaFilterLabel);
		schemaValue = toolkit.createLabel(basePanel, "");
		GridData schemaValueGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		schemaValueGD.widthHint = 150;
		schemaValue.setLayoutData(schemaValueGD);

		toolkit.createLabel(basePanel, Messages.CommonMessage_entityFilterLabel);
		tableValue = toolkit.createLabel(basePanel, "");
		GridData tableValueGD = new GridData(SWT.FILL, SWT.FILL, false, false);
		tableValueGD.widthHint = 150;
		tableValue.setLayoutData(tableValueGD);

		genericButton = toolkit.createButton(basePanel, Messages.RelationshipColumnMappingPanel_GenericCheckbox, SWT.CHECK);
		GridData genericButtonGD = new GridData(SWT.END, SWT.FILL, false, false);
		genericButton.setLayoutData(genericButtonGD);
		// Attaches an information marker to the right of the checkbox, drawn in the checkbox's own
		// parent, with word-wrapped hover text under the given title.
		ControlDecoration decoration = ControlDecorationUtil.createInformationDecoration(genericButton, SWT.RIGHT, genericButton.getParent(), ControlDecorationStyle.WORDWRAP, Messages.RelationshipColumnMappingPanel_GenericCheckboxInfoTitle);
		decoration.setDescriptionText(Messages.PrimaryKeyEditor_GenericHoverHelp);
		decoration.show();

		toolkit.createLabel(basePanel, Messages.CommonMessage_DescriptionLabel);
		descriptionText = toolkit.createText(basePanel, "", SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 6, 1));
		// Input is capped at 40 characters.
		descriptionText.setTextLimit(40);
		// Lays out the parent again so the widgets added above are sized and placed.
		parent.layout();
	}

	public Label getDatastoreValue() {
		return datastoreValue;
	}

	public Label getSchemaValue() {
		return schemaValue;
	}

	public Label getTableValue() {
		return tableValue;
	}

	public Button getGenericButton() {
		return genericButton;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Composite getParent() {
		return parent;
	}

	/**
	 * A panel with no parent is treated as disposed, so callers see it as unusable rather than
	 * hitting a null.
	 */
	public boolean isDisposed() {
		if (parent != null){
			return parent.isDisposed();
		} else {
			return true;
		}
	}
}
