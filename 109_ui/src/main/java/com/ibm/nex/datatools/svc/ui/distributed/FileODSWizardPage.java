/*
 * Fills in defaults and copies edits into the property context. When the page is shown, the
 * service name from the context is shown as the data source name. If the file field is empty, it
 * is also proposed as the file name with ".xf" added, and that text is selected so typing replaces
 * it. modifyText stores each edit of either field under its key, normalising the file name first.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the file based ODS wizard page. It collects a request
 * identifier and the target extract file name.
 *
 */
public class FileODSWizardPage extends AbstractPropertyContextWizardPage
		implements ModifyListener {

	/**
	 * This field contains the IBM copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * Property keys under which modifyText stores the file name and the request identifier.
	 */
	public static final String EXTRACT_FILE_NAME = "com.ibm.nex.datatools.svc.ui.fileOdsName";
	public static final String REQUEST_IDENTIFIER = "com.ibm.nex.datatools.svc.ui.requestIdentifier";

	public static final String EXTRACT_FILE_SUFFIX = ".xf"; //$NON-NLS-1$
	public static final String EXTRACT_FILE_EXTENSION = "xf"; //$NON-NLS-1$

	private FileODSPanel panel;
	private Text fileText;
	private Text identifierText;

	public FileODSWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.FileODSWizardPage_Title);
		setDescription(Messages.FileODSWizardPage_description);
	}

	@Override
	public void createControl(Composite parent) {

		panel = new FileODSPanel(parent, SWT.NONE);
		identifierText = panel.getIdentifierText();
		identifierText.addModifyListener(this);
		fileText = panel.getFileText();
		fileText.addModifyListener(this);

		setControl(panel);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		if (getContext() != null) {
			// quickly, do the ODS name
			String servceName = ((PropertyContext) getContext())
					.getStringProperty("com.ibm.nex.datatools.svc.ui.serviceName");

			if (panel != null) {
				panel.getOdsName().setText(servceName);
			}

			// and now the file name field...
			if (fileText != null
					&& fileText.getText() == null || fileText.getText()
							.isEmpty()) {

				String fileName = servceName;
				fileName += EXTRACT_FILE_SUFFIX;
				fileText.setText(fileName);
				fileText.setSelection(0, fileName.length());
			}


			// Focus goes to the identifier field when the panel shows it, otherwise to the file
			// field.
			if (identifierText.isVisible()) {
				identifierText.setFocus();
			} else {
				fileText.setFocus();
			}
			panel.layout();
		}
	}


	@Override
	public void modifyText(ModifyEvent e) {
		if (fileText == e.getSource()) {
			String text = fileText.getText();
			// Only the stored value is changed, not the field. "orders" is stored as "orders.xf",
			// "orders." as "orders.xf", and "orders.dat" stays as it is.
			int index = text.lastIndexOf(".");
			if (index == -1) {
				text = text + EXTRACT_FILE_SUFFIX;
			} else if (text.endsWith(".")) { //$NON-NLS-1$
				text = text + EXTRACT_FILE_EXTENSION;
			}
			if (getContext() != null) {
				((PropertyContext) getContext()).addStringProperty(
						EXTRACT_FILE_NAME, text);
			}
		} else if (identifierText == e.getSource()) {
			String text = identifierText.getText();
			if (getContext() != null) {
				((PropertyContext) getContext()).addStringProperty(
						REQUEST_IDENTIFIER, text);
			}
		}
	}
}
