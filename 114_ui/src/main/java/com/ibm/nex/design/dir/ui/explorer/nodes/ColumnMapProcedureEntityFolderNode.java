/*
 * Shows a folder of column map procedures in the explorer tree and opens Lua scripts for them in
 * an editor. refreshFolder refreshes the node when one of the changed entity ids belongs to a
 * policy of the parent entity node. The static open methods first check that a Lua interpreter is
 * configured. They then create the Lua project and a script file, and write the script text into
 * it, falling back to a sample template. Once the writer is closed, they open the file in the Lua
 * editor on the UI thread. findOpenEditor looks for an already open procedure editor by policy
 * name.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.policy.ui.lua.utils.LUAPreferenceHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.ColumnMapProcedureEntityFolder;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.dm.expression.ui.LUASample;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

public class ColumnMapProcedureEntityFolderNode extends
		AbstractDesignDirectoryVirtualFolderNode<ColumnMapProcedureEntityFolder>
		implements NotificationListener {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public ColumnMapProcedureEntityFolderNode(Object parent,
			ColumnMapProcedureEntityFolder columnMapProcedureFolder) {
		super(ColumnMapProcedureEntityFolder.class, parent,
				columnMapProcedureFolder);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.POINT_AND_SHOOT);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	protected void refreshFolder(List<String> entityIds) {
		for (String entityId : entityIds) {
			try {
				EntityPolicy entityPolicy = getDesignDirecotryEntityService()
						.getDesignDirectoryEntityWithId(EntityPolicy.class,
								entityId);
				// An id with no stored policy cannot relate to this folder, so it is skipped.
				if (entityPolicy == null) {
					continue;
				}
				String optimEntityId = entityPolicy.getEntityId();
				// Without an OptimEntityNode parent there is no entity id to compare against, so
				// every id is skipped.
				if (!(getParent() instanceof OptimEntityNode)) {
					continue;
				}
				String parentEntityId = ((OptimEntityNode) getParent())
						.getElement().getId();
				if (optimEntityId.equals(parentEntityId)) {
					refresh();
					return;
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}
	}

	/**
	 * Returns false after showing an error dialog when no interpreter is available. syncExec opens
	 * the dialog on the UI thread and blocks the caller until the dialog is dismissed.
	 */
	private static boolean checkLuaValidator() {
		LUAPreferenceHelper preferenceHelper = new LUAPreferenceHelper();
		if (!preferenceHelper.isInterpreterAvailable()) {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					MessageDialog
							.openError(
									Display.getDefault().getActiveShell(),
									Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceTitle,
									Messages.ColumnMapMasterBlock_LuaInterpreterConfigurationPreferenceMessage);
				}
			});

			return false;
		}

		return true;
	}

	/**
	 * Takes the script text from the policy's expression text property before writing it into the
	 * named file.
	 */
	public static void open(String luaFileName, PolicyBinding policyBinding) {
		if (checkLuaValidator()) {
			PrintWriter out = null;
			IFile luaFile = null;
			try {
				// The project is created before the file because createLuaScriptFile places the
				// script inside that project.
				ProjectUtility.createLUAProject("LUAProject",
						new NullProgressMonitor());

				String luaScriptContent = PolicyModelHelper.getPropertyValue(
						policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.cmExpressionText");
				luaFile = ProjectUtility.createLuaScriptFile(luaFileName,
						new NullProgressMonitor());
				// A null or empty expression is replaced by the sample template, so the new file
				// always gets some content.
				if (luaScriptContent == null || luaScriptContent.isEmpty()) {
					luaScriptContent = LUASample.getLUASampleTemplate();
				}
				// Writes through the file's local file system path in UTF-8 rather than through
				// the workspace file API.
				out = new PrintWriter(luaFile.getLocation().toOSString(),
						"UTF-8");
				out.write(luaScriptContent);

			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (FileNotFoundException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} finally {
				// Closing in finally flushes the text to disk before the editor is opened below,
				// so the editor reads the full script.
				if (out != null) {
					out.close();
				}
			}

			// Any logged failure above leaves the file null or missing, and then no editor is
			// opened.
			if (luaFile != null && luaFile.exists()) {
				try {
					openEditor(luaFile);
				} catch (PartInitException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}

		}

	}

	/**
	 * Behaves like the policy binding overload, but the caller supplies the script text directly.
	 */
	public static void open(String luaFileName, String luaScriptContent) {
		if (checkLuaValidator()) {
			PrintWriter out = null;
			IFile luaFile = null;
			try {
				ProjectUtility.createLUAProject("LUAProject", new NullProgressMonitor());
				luaFile = ProjectUtility.createLuaScriptFile(luaFileName, new NullProgressMonitor());
				if (luaScriptContent == null || luaScriptContent.isEmpty()) {
					luaScriptContent = LUASample.getLUASampleTemplate();
				}
				out = new PrintWriter(luaFile.getLocation().toOSString(), "UTF-8");
				out.write(luaScriptContent);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (FileNotFoundException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} finally {
				if (out != null) {
					out.close();
				}
			}
			if (luaFile != null && luaFile.exists()) {
				try {
					openEditor(luaFile);
				} catch (PartInitException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
	}

	/**
	 * Opens the Lua editor for the file on the UI thread and waits until the attempt finishes. An
	 * editor opening failure is caught and logged inside the runnable rather than passed back to
	 * the caller.
	 */
	public static void openEditor(final IFile file) throws PartInitException {
		final FileEditorInput fileEditorInput = new FileEditorInput(file);
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				try {
					EditorUtil.openEditor(null, fileEditorInput,
							"org.keplerproject.ldt.ui.editors.LuaEditor");
					EditorUtil.findOpenEditor(fileEditorInput,
							"org.keplerproject.ldt.ui.editors.LuaEditor");
				} catch (PartInitException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		});
	}

	@Override
	protected IEditorPart findOpenEditor(Object element) {
		IEditorPart editor = null;
		if (element instanceof EntityPolicy) {
			String procedureName = ((EntityPolicy) element).getName();
			editor = ColumnMapProcedureFolderNode
					.findOpenProcedureEditor(procedureName);
		}
		return editor;
	}

}
