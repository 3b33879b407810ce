/*
 * Opens string content in the workbench's default text editor and remembers the last opened text
 * editor, so that a later request for the same title can bring it forward instead of opening
 * another. A single shared instance must be given a window through setWindow before
 * launchConsoleEditor is called. setWindow also subscribes the instance to part events, and those
 * events keep the remembered editor current.
 */
package com.ibm.nex.designer.console.ui;

import com.ibm.nex.designer.console.ui.utils.Messages;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.texteditor.ITextEditor;

public class TextEditorLauncher implements IPartListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	/**
	 * Created eagerly when the class loads; getDefault returns this one instance, so every caller
	 * shares the same window and remembered editor.
	 */
	private static TextEditorLauncher sharedInstance = new TextEditorLauncher();

	private IWorkbenchWindow window = null;
	/**
	 * The text editor last reported by partOpened; it is null until one opens and again after any
	 * text editor closes.
	 */
	private ITextEditor part;

	public static TextEditorLauncher getDefault() {
		return sharedInstance;
	}

	private TextEditorLauncher() {
	}

	public IWorkbenchWindow getWindow() {
		return window;
	}

	public boolean hasWindow() {
		if (window != null) {
			return true;
		}
		return false;
	}

	/**
	 * This also registers the launcher as a part listener, which is what keeps the part field
	 * updated; a null window fails here with a NullPointerException after the field has already
	 * been assigned.
	 */
	public void setWindow(IWorkbenchWindow window) {
		this.window = window;
		window.getPartService().addPartListener(this);
	}

	public void launchConsoleEditor(String input, String fileName,
			boolean reuse) {
		if (window == null) {
			throw new IllegalStateException("A window has not been set");
		}

		// Reuse needs a remembered editor whose title exactly equals fileName, and a null fileName
		// never matches. For example, with reuse true and a remembered editor titled foo.txt, a
		// request for foo.txt reactivates it, while bar.txt opens a second editor.
		if (reuse && part != null && part.getTitle().equals(fileName)) {
			window.getActivePage().activate(part);
		} else {

			IStorage storage = new StringStorage(input, fileName);
			IStorageEditorInput editorInput = new StorageInputEditor(storage);
			IWorkbenchPage page = window.getActivePage();

			// With no active page, nothing opens and no error is shown.
			if (page != null) {
				try {
					page.openEditor(editorInput,
							"org.eclipse.ui.DefaultTextEditor");
				} catch (PartInitException e) {
					// The failure is logged with its exception to the plug-in log, then reported
					// in an error dialog on the window's shell.
					DesignerConsoleUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(Status.ERROR,
									"com.ibm.nex.designer.console.ui", e
											.getMessage(), e));
					MessageDialog
							.openError(
									window.getShell(),
									Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedTitle,
									Messages.DefaultLaunchConsoleActionDelegate_LaunchFailedMessage);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partActivated(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partClosed(IWorkbenchPart part) {
		// Any closing text editor clears the field, not only the remembered one, so the next reuse
		// request opens a fresh editor.
		if (part instanceof ITextEditor) {
			this.part = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partDeactivated(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partOpened(IWorkbenchPart part) {
		// Each opened text editor replaces the remembered one, including editors opened elsewhere.
		if (part instanceof ITextEditor) {
			this.part = (ITextEditor) part;
		}
	}
}
