/*
 * Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog
 * (the dialog that lists the unsaved editors and asks to save them), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.gmf.runtime.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

public class SaveAllDirtyEditorsDialog extends ListDialog {

	public SaveAllDirtyEditorsDialog(Shell parent) {
		super(parent);
		setTitle("Save All Modified Resources");
		setMessage("These resources are modified. Save them?");
		setContentProvider(new ArrayContentProvider());
		setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IEditorPart) element).getTitle();
			}
		});
		setInput(getDirtyEditors());
	}

	/**
	 * Returns the editors with unsaved changes in all the workbench windows.
	 */
	public static IEditorPart[] getDirtyEditors() {
		List<IEditorPart> dirty = new ArrayList<IEditorPart>();
		if (PlatformUI.isWorkbenchRunning()) {
			for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
				for (IWorkbenchPage page : window.getPages()) {
					for (IEditorReference reference : page.getEditorReferences()) {
						IEditorPart editor = reference.getEditor(false);
						if (editor != null && editor.isDirty()) {
							dirty.add(editor);
						}
					}
				}
			}
		}
		return dirty.toArray(new IEditorPart[dirty.size()]);
	}
}
