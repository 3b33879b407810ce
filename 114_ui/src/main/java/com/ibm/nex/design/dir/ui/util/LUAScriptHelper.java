package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentDataItem;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorPropertyContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * Names and reads the LUA script files that the column map editor keeps in the LUA project
 * while a local procedure of a column is edited.
 */
public class LUAScriptHelper {

	/**
	 * The script file name of the item's target column: the target table and column, dot
	 * separated, with the ".lua" suffix.
	 */
	public static String getLuaFileName(ColumnMapEditorPropertyContext context, ColumnMapAssignmentDataItem item) {
		String targetAttributeName = item.getColumnMapAssignmentData().getTargetAttributeName();
		String tableName = context == null ? null : context.getTargetEntityName();
		// A null context or an empty target table gives just the column. Table "T" and column "C"
		// give "T.C.lua"; no table gives "C.lua".
		String name = tableName == null || tableName.isEmpty() ? targetAttributeName : tableName + "." + targetAttributeName; //$NON-NLS-1$
		return name + ".lua"; //$NON-NLS-1$
	}

	/**
	 * The text of the script file of that name in the LUA project; empty when there is none.
	 */
	public static String readLUAScript(String fileName) throws CoreException, IOException {
		// The file name is resolved inside the LUA project, so it may hold a path relative to that
		// project.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(ProjectUtility.LUA_PROJECT_NAME).getFile(fileName);
		if (!file.exists()) {
			return ""; //$NON-NLS-1$
		}
		// With force set, the contents are read even when the workspace is not in sync with the
		// local file system.
		InputStream in = file.getContents(true);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			// Bytes are decoded with the file's own charset rather than the platform default.
			return out.toString(file.getCharset());
		} finally {
			// Closed even when reading or decoding throws.
			in.close();
		}
	}
}
