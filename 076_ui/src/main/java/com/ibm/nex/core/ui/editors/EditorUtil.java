package com.ibm.nex.core.ui.editors;

import com.ibm.nex.core.ui.DecoratorImage;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.OverlayImageIcon;
import com.ibm.nex.core.ui.OverlayPositionEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Utility class for editors.
 * 
 *
 */
public class EditorUtil {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Created from Display.getCurrent() when the class is first loaded, so the class must first be
	 * touched on the UI thread.
	 */
	public static final Color SELECTED_TAB_COLOR = new Color(
			Display.getCurrent(), new RGB(255, 199, 60));

	/**
	 * Gives the selected tab a gradient from SELECTED_TAB_COLOR to the forms toolbar foreground,
	 * switching at 20 percent. A null toolkit is replaced by a new one.
	 */
	public static void setTabFolderBackground(CTabFolder tabFolder,
			FormToolkit toolkit) {

		if (toolkit == null) {
			toolkit = new FormToolkit(Display.getDefault());
		}

		toolkit.getColors().initializeSectionToolBarColors();
		Color backgroundColor = toolkit.getColors().getColor(
				"org.eclipse.ui.forms.TB_BG");
		Color c1 = SELECTED_TAB_COLOR;
		Color c2 = toolkit.getColors().getColor("org.eclipse.ui.forms.TB_FG");

		tabFolder.setSelectionBackground(new Color[] { c1, c2 },
				new int[] { 20 }, true);
		tabFolder.setBackground(backgroundColor);
	}

	/**
	 * Show error icon on the tab if the status is error
	 * 
	 * @param tabFolder
	 * @param tabItemName
	 * @param status
	 */
	public static void updateTableItemIcon(CTabFolder tabFolder,
			String tabItemName, IStatus status) {

		if (tabFolder != null && tabItemName != null) {
			CTabItem[] tabs = tabFolder.getItems();
			if (tabs != null) {
				for (CTabItem tab : tabs) {
					// Tabs are matched by their visible text, so every tab with that title gets
					// the update. Only ERROR severity sets the icon; anything else clears it.
					if (tab.getText().equals(tabItemName)) {
						if (status != null
								&& status.getSeverity() == IStatus.ERROR) {
							Image error = OptimUIPlugin.getImage(
									"icons/small/errorstate.gif");
							tab.setImage(error);
							tab.setToolTipText(status.getMessage());
						} else {

							tab.setImage(null);
							tab.setToolTipText("");
						}
					}
				}
			}
		}

	}

	/**
	 * Opens the editor only when it is not already opened
	 * 
	 * @param page
	 * @param input
	 * @param editorID
	 * @throws PartInitException
	 */
	public static void openEditor(IWorkbenchPage page,
			IEditorInput input, String editorID) throws PartInitException {
		// Falls back to the active window's page. This fails on null when there is no active
		// window.
		if (page == null) {
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			page = workbenchWindow.getActivePage();

		}

		if (page != null) {
			IEditorReference[] editors = page.getEditorReferences();
			if (editors != null) {
				for (IEditorReference editor : editors) {
					if (editor.getId().equals(editorID)) {
						IEditorInput editorInput = editor.getEditorInput();
						// If an editor with the same ID and an equal input is already open, it is
						// restored and activated instead of opening a second one.
						if (editorInput != null && (editorInput == input || editorInput.equals(input))) {
							page.activate(editor.getEditor(true).getSite()
									.getPart());

							return;
						}
					}
				}
			}
			page.openEditor(input, editorID);
		}

	}


	/**
	 * Close the editor if it was opened previously with the same input
	 *
	 * @param input the {@link IEditorInput editor input}
	 * @param editorID the editor id to close
	 */
	public static void closeEditor(final IEditorInput input, final String editorID, final boolean save) {
        // Runs synchronously on the UI thread, so the caller can be on any thread and blocks until
        // the close finishes.
        Display.getDefault().syncExec( new Runnable() {
        	public void run() {
        		try {
            		IEditorPart editor = EditorUtil.findOpenEditor(input, editorID);
            		if (editor != null) {
            			IWorkbenchPartReference ref = editor.getSite().getPage().getReference(editor);
            			// Don't close the editor if it is restored without proper 
            			// initialization
            			if (ref != null && ref.getPart(false) != null) {
            				editor.getSite().getPage().closeEditor(editor, save);            				
            			}
            		}
            	} catch (PartInitException e) {
            		OptimUIPlugin.getDefault().logException(e);
            	}
        	}
        });
	}
	
	/**
	 * Find the desired editor if it was opened previously with the same input
	 * 
	 * @param input
	 * @param editorID
	 * @throws PartInitException
	 * @return the desired editor part or null
	 */
	public static IEditorPart findOpenEditor(IEditorInput input, String editorID) throws PartInitException {
		return findOpenEditor(input, editorID, true);
	}
	
	/**
	 * Find the desired editor if it was opened previously with the same input
	 * 
	 * @param input
	 * @param editorID
	 * @param restore
	 * @throws PartInitException
	 * @return the desired editor part or null
	 */
	public static IEditorPart findOpenEditor(IEditorInput input, String editorID, 
			boolean restore) throws PartInitException {
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow();
		if (workbenchWindow != null) {
			IWorkbenchPage page = workbenchWindow.getActivePage();
			if (page != null) {			
			IEditorReference[] editors = page.getEditorReferences();
			if (editors != null) {
			for (IEditorReference editor : editors) {
				// Returns the first match. With restore false this can be null even when a match
				// exists.
				if (editor != null && editor.getId().equals(editorID)) {
					IEditorInput editorInput = editor.getEditorInput();
					if (editorInput != null && (editorInput == input || editorInput.equals(input))) {
						return editor.getEditor(restore);
					}
				}
			}
			}
			}
		}		
		return null;
	}
	
	/**
	 * Find the opened editor(s) with the same ID
	 * 
	 * @param editorID
	 * @throws PartInitException
	 * @return the list of {@link IEditorInput editor input} with the same ID
	 */
	public static List<IEditorInput> findOpenEditor(String editorID) throws PartInitException {
		List<IEditorInput> editorInputLists = new ArrayList<IEditorInput>();
		if (editorID != null && !editorID.isEmpty()) {
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
			if (workbenchWindow != null) {
				IWorkbenchPage page = workbenchWindow.getActivePage();
				if (page != null) {			
					IEditorReference[] editors = page.getEditorReferences();
					if (editors != null) {
						for (IEditorReference editor : editors) {
							if (editor != null && editor.getId().equals(editorID)) {
								editorInputLists.add(editor.getEditorInput());
							}
						}
					}
				}
			}		
		}
		return editorInputLists;
	}

	/**
	 * Open help for the specified help context Id 
	 * 
	 * @param helpContextId context
	 */
    public static void displayHelp(String helpContextId) {
      // Does nothing when the context ID is unknown to the help system.
      IContext context = HelpSystem.getContext(helpContextId);
      if (context != null) {
          IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
          helpSystem.displayContext(context, 0, 0);
      }
    }

    /**
     * Construct the overlaid error image based on the base image
     * 
     * @param baseImage the base image
     * @param position the decorator position
     * @return the error overlay image
     */
	public static Image getErrorOverlayImage(Image baseImage,
			final OverlayPositionEnum position) {
		if (baseImage == null)
			return null;
		Image errorDecorator = OptimUIPlugin.getImage(
				"icons/small/error_decorator.gif");
		return getOverlayImage(baseImage, errorDecorator, position);
	}
	
	/**
	 * Get the overlaid image
	 * 
	 * @param baseImage the base image
	 * @param decoratorImage the decorator image
	 * @param position the position
	 */
	public static Image getOverlayImage(Image baseImage,
			Image decoratorImage, final OverlayPositionEnum position) {
		if (baseImage == null)
			return null;
		if (decoratorImage == null)
			return baseImage;
		DecoratorImage errorDecoratorImage = new DecoratorImage(
				decoratorImage, position);
		OverlayImageIcon overLayImage = new OverlayImageIcon(baseImage,
				new DecoratorImage[] { errorDecoratorImage });
		return overLayImage.getImage();		
	}

	/**
	 * Display error dialog
	 * 
	 * @param title
	 * @param message
	 */
	public static void displayErrorDialog(final String title, final String message) {
		// Posted asynchronously, so this returns before the dialog is shown. It is safe to call
		// from a non-UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(
						Display.getDefault().getActiveShell(),
						title, message);
			}
		});		
	}

	/**
	 * Construct the overlaid warning image based on the base image
	 * 
	 * @param baseImage the base image
	 * @param position the decorator position
	 * 
	 * @return the warning overlay image
	 */
	public static Image getWarningOverlayImage(Image baseImage,
			final OverlayPositionEnum position) {
		if (baseImage == null)
			return null;
		Image warningDecorator = OptimUIPlugin.getImage(
				"icons/small/linkwarn_ovr.gif");
		return getOverlayImage(baseImage, warningDecorator, position);
	}
	

}
