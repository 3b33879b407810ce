package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * A title area dialog that carries its name, title, message and title image; subclasses call
 * {@link #setDialogElements()} once the dialog area exists to show them.
 */
public abstract class AbstractTitleAreaDialog extends TitleAreaDialog {

	private String name;

	private String title;

	private String message;

	private Image image;

	public AbstractTitleAreaDialog(Shell parentShell, String name, String title, String message) {
		this(parentShell, name, title, message, null);
	}

	public AbstractTitleAreaDialog(Shell parentShell, String name, String title, String message, Image image) {
		super(parentShell);
		this.name = name;
		this.title = title;
		this.message = message;
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (name != null) {
			shell.setText(name);
		}
	}

	/**
	 * Shows the title, message and image in the title area.
	 */
	protected void setDialogElements() {
		if (title != null) {
			setTitle(title);
		}
		if (message != null) {
			setMessage(message);
		}
		if (image != null) {
			setTitleImage(image);
		}
	}
}
