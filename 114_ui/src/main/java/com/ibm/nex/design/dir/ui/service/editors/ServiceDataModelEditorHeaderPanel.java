package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.WordWrapToolTip;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * The header panel of the service editor: the file of the service, its server, its description
 * and a link to the table map or to the access definition it uses, with a button to change it.
 * A panel shows the table map link or the access definition link, never both.
 */
public class ServiceDataModelEditorHeaderPanel {

	private FormToolkit toolkit;
	private Composite parent;
	private boolean tableMap;

	private Label fileText;
	private ControlDecoration fileTextDecoration;
	private WordWrapToolTip wordWrapToolTip;
	private Label serverText;
	private Text descriptionText;
	private Hyperlink tableMapLink;
	private Button tableMapChangeButton;
	private Hyperlink dapLink;
	private Button dapChangeButton;

	/**
	 * @param tableMap whether the panel shows the table map link; if not, the access definition
	 *            link
	 */
	public ServiceDataModelEditorHeaderPanel(FormToolkit toolkit, Composite parent, boolean tableMap) {
		this.toolkit = toolkit;
		this.parent = parent;
		this.tableMap = tableMap;
		initGUI();
	}

	private void initGUI() {
		Composite basePanel = toolkit.createComposite(parent, SWT.NONE);
		// Four columns. The first row holds the label, a link taking the free width, the replace
		// button and an empty filler. Every other row holds a label and a value spanning the last
		// three columns.
		GridLayout basePanelGL = new GridLayout(4, false);
		basePanelGL.marginRight = 20;
		basePanel.setLayout(basePanelGL);
		basePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// the table map or access definition the service uses
		if (tableMap) {
			toolkit.createLabel(basePanel, Messages.DesignDirectoryNode_TableMap);
			// The link text stays empty until a caller sets it.
			tableMapLink = toolkit.createHyperlink(basePanel, "", SWT.NONE); //$NON-NLS-1$
			tableMapLink.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			tableMapChangeButton = toolkit.createButton(basePanel, Messages.CommonMessage_ReplaceButton, SWT.PUSH);
		} else {
			toolkit.createLabel(basePanel, Messages.TableMapEditorHeaderPanel_AccessDefinitionLabel);
			dapLink = toolkit.createHyperlink(basePanel, "", SWT.NONE); //$NON-NLS-1$
			dapLink.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			dapChangeButton = toolkit.createButton(basePanel, Messages.CommonMessage_ReplaceButton, SWT.PUSH);
		}
		// Fills the fourth column, so the file row starts on a new line.
		toolkit.createLabel(basePanel, ""); //$NON-NLS-1$

		// the file: a service with a table map reads a source file, one with an access definition
		// writes a target file
		toolkit.createLabel(basePanel, tableMap ? Messages.CommonMessage_ServiceHeaderSourceFileLabel
				: Messages.CommonMessage_ServiceHeaderTargetFileLabel);
		fileText = toolkit.createLabel(basePanel, ""); //$NON-NLS-1$
		GridData fileTextGD = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		// The file label is indented by the widest field decoration, so the error icon drawn at
		// its left does not cover the text.
		fileTextGD.horizontalIndent = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		fileText.setLayoutData(fileTextGD);
		fileTextDecoration = new ControlDecoration(fileText, SWT.LEFT | SWT.TOP, basePanel);
		fileTextDecoration.setImage(FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
		// The error icon stays hidden until a caller shows it.
		fileTextDecoration.hide();
		wordWrapToolTip = new WordWrapToolTip(fileText);

		toolkit.createLabel(basePanel, Messages.CommonMessage_ServerNameLabel);
		serverText = toolkit.createLabel(basePanel, ""); //$NON-NLS-1$
		serverText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		toolkit.createLabel(basePanel, Messages.CommonMessage_DescriptionLabel);
		descriptionText = toolkit.createText(basePanel, "", SWT.BORDER); //$NON-NLS-1$
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));

		// Lays out the parent again so the rows just added get their sizes.
		parent.layout();
	}

	public Label getFileText() {
		return fileText;
	}

	public ControlDecoration getFileTextDecoration() {
		return fileTextDecoration;
	}

	public WordWrapToolTip getWordWrapToolTip() {
		return wordWrapToolTip;
	}

	public Label getServerText() {
		return serverText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	/**
	 * @return the table map link, <code>null</code> if the panel shows the access definition
	 */
	public Hyperlink getTableMapLink() {
		return tableMapLink;
	}

	/**
	 * Null when the panel shows the access definition.
	 */
	public Button getTableMapChangeButton() {
		return tableMapChangeButton;
	}

	/**
	 * @return the access definition link, <code>null</code> if the panel shows the table map
	 */
	public Hyperlink getDapLink() {
		return dapLink;
	}

	/**
	 * Null when the panel shows the table map.
	 */
	public Button getDapChangeButton() {
		return dapChangeButton;
	}
}
