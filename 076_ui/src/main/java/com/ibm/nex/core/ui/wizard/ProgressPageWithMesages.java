package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page that shows diagnostic messages
 */
public class ProgressPageWithMesages extends AbstractContextWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2011"; //$NON-NLS-1$
	private MessagePanel panel;
	/**
	 * Diagnostics already shown; a diagnostic that equals one in this list is ignored, so each is
	 * displayed only once.
	 */
	private List<Diagnostic> processedDiagnostics = new ArrayList<Diagnostic>();

	/**
	 * Constructs a wizard page with a name
	 * 
	 * @param pageName
	 *            the name for the page
	 */
	public ProgressPageWithMesages(String pageName) {
		super(pageName);
	}

	/**
	 * Constructs a wizard page with a title and a title image
	 * 
	 * @param pageName
	 *            the name for the page
	 * @param title
	 *            the title for the page
	 * @param titleImage
	 *            an image to be displayed at the upper left corner of the page
	 */
	public ProgressPageWithMesages(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Add a BasePanel as a control element.
	 */
	public void createControl(Composite parent) {
		// setDiagnosticSource and getMessageAreaText use panel and so need createControl to have
		// run first.
		panel = new MessagePanel(parent, SWT.NONE);
		setControl(panel);

	}

	public Text getMessageAreaText() {
		return panel.getOutputText();
	}

	/**
	 * A panel extending BasePanel that holds a read-only output text
	 */
	private class MessagePanel extends BasePanel {
		private Text outputText;

		public MessagePanel(Composite parent, int style) {
			super(parent, style);
			initGui();
		}

		private void initGui() {
			try {
				GridLayout thisLayout = new GridLayout();
				setLayout(thisLayout);

				// Read-only, wrapping, vertically scrolled output; the text is set only from
				// setDiagnosticSource.
				outputText = new Text(this, SWT.BORDER
						| SWT.V_SCROLL | SWT.WRAP
						| SWT.READ_ONLY);
				GridData outputTextGridData = new GridData(
								GridData.FILL_BOTH);
				outputText.setLayoutData(outputTextGridData);
				layout();
			} catch (Exception e) {
				OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui", //$NON-NLS-1$
						"Exception in creating panel", e);
			}
		}

		public Text getOutputText() {
			return outputText;
		}
	}

	public MessagePanel getPanel() {
		return panel;
	}
	
	/**
	 * Sets the diagnostic source diagnostic that will be posted by this page.  If the diagnostic source 
	 * is not null and has not already been processed, it will create a string buffer to hold the messages
	 * and call a method to add the messages to the string buffer.  The buffer content will then be set as
	 * the text of the output text control.  
	 */
	public void setDiagnosticSource(Diagnostic diagnosticSource) {
		// Make sure the diagnostic source is not null
		if (diagnosticSource != null) {
			// Make sure the diagnostic hasn't already been processed
			if (!processedDiagnostics.contains(diagnosticSource)) {
				// Create the buffer to return message texts
				StringBuffer messageBuffer = new StringBuffer();

				// process the diagnostic
				processDisgnostics(messageBuffer, diagnosticSource);
				
				// put the information in the text control
				panel.getOutputText().setText(messageBuffer.toString());

				// add the diagnostic to the processed list
				processedDiagnostics.add(diagnosticSource);
			}			
		}
	}

	/**
	 * Walks the tree depth first, so a parent's message comes before its children's, each on its
	 * own line; a null message is skipped but its children are still visited.
	 */
	private void processDisgnostics(StringBuffer messageBuffer,
			Diagnostic diagnostic) {
		String message = diagnostic.getMessage();
		if (message != null) {
			messageBuffer.append(diagnostic.getMessage());
			messageBuffer.append('\n');
			
		}
		List<Diagnostic> children = diagnostic.getChildren();
		for (Diagnostic diag: children) {
			processDisgnostics(messageBuffer, diag);
		}
		
	}
	
}
