package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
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

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Keeps the title for the title area; it shows at once when the title area exists.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
		super.setTitle(title);
	}

	/**
	 * Keeps the message for the title area; before the dialog is created it is only kept, since
	 * the title area cannot show it yet.
	 */
	@Override
	public void setMessage(String message) {
		this.message = message;
		if (getShell() != null) {
			super.setMessage(message);
		}
	}

	public void setImage(Image image) {
		this.image = image;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Without a name, the shell keeps the text its parent class gives it.
		if (name != null) {
			shell.setText(name);
		}
	}

	/**
	 * Shows the title, message and image in the title area.
	 */
	protected void setDialogElements() {
		// Fields left null are skipped, so the title area keeps what it already shows for them.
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

	/**
	 * Places the shell in the middle of its parent shell, or of the display when it has none.
	 */
	protected void setLocationToCenterOfParent(Shell shell) {
		// With no parent shell, the display's client area is the frame.
		Rectangle parentBounds = shell.getParent() != null ? shell.getParent().getBounds() : shell.getDisplay().getClientArea();
		Rectangle bounds = shell.getBounds();
		// Example: a parent at x 100 with width 800 and a shell of width 400 give x = 100 + (800 -
		// 400) / 2 = 300. A shell wider than its parent starts left of it.
		shell.setLocation(parentBounds.x + (parentBounds.width - bounds.width) / 2, parentBounds.y + (parentBounds.height - bounds.height) / 2);
	}
}
