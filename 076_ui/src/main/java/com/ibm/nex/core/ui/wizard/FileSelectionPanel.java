package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A label, a file name field and a browse button; subclasses may put controls of their own above
 * them.
 */
public class FileSelectionPanel extends Composite {

	private Label fileLabel;

	private Text fileText;

	private Button browseButton;

	public FileSelectionPanel(Composite parent, int style) {
		this(parent, style, true);
	}

	/**
	 * @param showBrowseButton whether the browse button is shown
	 */
	public FileSelectionPanel(Composite parent, int style, boolean showBrowseButton) {
		// Called from the constructor, so a subclass override runs before the subclass's own field
		// initializers. Its controls share the three-column grid with the file row and should fill
		// whole rows.
		super(parent, style);
		setLayout(new GridLayout(3, false));
		createAdditionalControlsBefore(this);
		fileLabel = new Label(this, SWT.NONE);
		fileLabel.setText(Messages.FileSelectionPanel_fileLabel);
		fileText = new Text(this, SWT.BORDER);
		// Without the browse button the text spans two columns, so the row still covers all three.
		fileText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, showBrowseButton ? 1 : 2, 1));
		browseButton = new Button(this, SWT.PUSH);
		browseButton.setText(Messages.FileSelectionPanel_browseButton);
		browseButton.setVisible(showBrowseButton);
		GridData browseData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		// An excluded button takes no grid cell; hiding it without excluding it would leave a gap.
		browseData.exclude = !showBrowseButton;
		browseButton.setLayoutData(browseData);
	}

	/**
	 * Creates controls placed before the file name controls; none by default.
	 */
	protected void createAdditionalControlsBefore(FileSelectionPanel container) {
	}

	public Label getFileLabel() {
		return fileLabel;
	}

	public Text getFileText() {
		return fileText;
	}

	public Button getBrowseButton() {
		return browseButton;
	}
}
