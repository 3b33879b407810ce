package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.util.HashSet;
import java.util.Set;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.ColumnMapProcedureFolder;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * The folder of the global column map procedures of the directory. Its static methods open
 * procedures in the Lua editor and bring procedures of the directory into the design directory.
 */
public class ColumnMapProcedureFolderNode extends AbstractDesignDirectoryVirtualFolderNode<ColumnMapProcedureFolder> {

	private static final String LUA_EDITOR_ID = "org.keplerproject.ldt.ui.editors.LuaEditor"; //$NON-NLS-1$

	private static final String GLOBAL_PROCEDURE_POLICY_ID = "com.ibm.nex.core.models.oim.globalLuaProcedurePolicy"; //$NON-NLS-1$

	/**
	 * The Lua script files of procedures to be removed from the Lua project when the workbench
	 * shuts down.
	 */
	public static Set<String> luaFilesToBeRemoved = new HashSet<String>();

	public ColumnMapProcedureFolderNode(Object parent, ColumnMapProcedureFolder folder) {
		super(ColumnMapProcedureFolder.class, parent, folder);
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
	protected IEditorPart findOpenEditor(Object element) {
		if (element instanceof GlobalPolicy) {
			// Editors are matched to procedures by name alone.
			return findOpenProcedureEditor(((GlobalPolicy) element).getName());
		}
		return null;
	}

	/**
	 * Opens the script of a procedure's policy binding in the Lua editor.
	 */
	public static void openProcedure(String luaFileName, PolicyBinding policyBinding) {
		ColumnMapProcedureEntityFolderNode.open(luaFileName, policyBinding);
	}

	/**
	 * Opens the given script of a sample procedure in the Lua editor.
	 */
	public static void openSampleProcedure(String procedureName, String luaScriptContent) {
		ColumnMapProcedureEntityFolderNode.open(procedureName, luaScriptContent);
	}

	/**
	 * Opens the named global procedure of the current design directory in the Lua editor; does
	 * nothing if there is no such procedure.
	 */
	public static void openNamedColumnMapProcedure(String procedureName) {
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager()
				.getEntityService();
		// Without an entity service there is nothing to look the procedure up in.
		if (entityService == null) {
			return;
		}
		try {
			GlobalPolicy procedure = entityService.queryDirectoryEntityWithContent(GlobalPolicy.class,
					"getByPolicyIdAndName", new Object[] { GLOBAL_PROCEDURE_POLICY_ID, procedureName }); //$NON-NLS-1$
			// A procedure that has no stored content opens nothing.
			if (procedure != null && procedure.getDirectoryContent() != null) {
				openProcedure(procedureName, procedure.getDirectoryContent().getContent());
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * Brings the procedure named "identifier.name" of the directory into the design directory.
	 *
	 * @return the status of the upgrade; an error for a name not of that form
	 */
	public static IStatus upgradeProcedure(IProgressMonitor monitor, DesignDirectoryEntityService entityService,
			String procedureName) {
		// The split is on a literal dot. "ident.proc" gives two parts and passes. "a.b.c" gives
		// three and "proc" gives one, and both are rejected with the name as the message.
		String[] nameParts = procedureName.split("\\."); //$NON-NLS-1$
		if (nameParts.length != 2) {
			return new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", procedureName); //$NON-NLS-1$
		}
		UpgradePSTObjectRunnable runnable = new UpgradePSTObjectRunnable(entityService.getDatabaseConnection(),
				nameParts[0], nameParts[1], ObjectType.SCRIPT);
		// A failed run becomes an ERROR status, while an interrupted run becomes a CANCEL status.
		try {
			runnable.run(monitor);
		} catch (InvocationTargetException e) {
			return new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		} catch (InterruptedException e) {
			return new Status(IStatus.CANCEL, "com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		IStatus status = runnable.getStatus();
		// A run that set no status counts as an error.
		return status != null ? status : new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", procedureName); //$NON-NLS-1$
	}

	/**
	 * Returns the Lua editor open on the script of the named procedure, or <code>null</code>.
	 */
	public static IEditorPart findOpenProcedureEditor(String procedureName) {
		try {
			for (IEditorInput input : EditorUtil.findOpenEditor(LUA_EDITOR_ID)) {
				if (input instanceof FileEditorInput) {
					// The last path segment without its extension is the name compared, so
					// /proj/MYPROC.lua gives MYPROC. The comparison is case-sensitive.
					String fileName = ((FileEditorInput) input).getFile().getFullPath().removeFileExtension().lastSegment();
					if (procedureName.equals(fileName)) {
						// The first matching file wins, even if several Lua files share that name.
						return EditorUtil.findOpenEditor(input, LUA_EDITOR_ID);
					}
				}
			}
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return null;
	}
}
