/*
 * Lists a sample column map procedure that is read from a directory and has no model element. open
 * builds a file URL from dirPath and the procedure name, reads the file as UTF-8 text, and passes
 * it to ColumnMapProcedureFolderNode.openSampleProcedure. setDirPath should be called before open.
 * Samples cannot be deleted, and they have no editor input or model entity.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;

public class ProcedureSampleNode extends AbstractEditableElementNode {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private String procedureName;
	private String dirPath;
	
	private final static String EDITOR_ID = "org.keplerproject.ldt.ui.editors.LuaEditor"; //$NON-NLS-1$

	public ProcedureSampleNode(SampleColumnMapProcedureFolderNode parent, String string) {
		// The raw superclass gets AbstractEditableElementNode.class as its element type and a null
		// element, because only the name identifies the sample.
		super(AbstractEditableElementNode.class, EDITOR_ID, parent, null);
		this.procedureName = string;
	}

	public void setDirPath(String path) {
		this.dirPath = path;
	}
		
	public String getText() {
		return procedureName;
	}

	public Image getImage() {
		return super.getImage(ImageDescription.POINT_AND_SHOOT);
	}

	public String getDisplayType() {
		return Messages.DesignDirectoryNode_ColumnMapProcedure;
	}
	
	private String loadProcedureText(String prefixPath, String scriptName) throws IOException {
		// The prefix gets "file:/" (checked without regard to case) and a trailing slash, so
		// "C:/samples" with "a.lua" becomes "file:/C:/samples/a.lua".
		if (prefixPath != null && !prefixPath.isEmpty()){
			if (!prefixPath.toUpperCase().startsWith("file:/".toUpperCase())){
				prefixPath = "file:/"+prefixPath; //$NON-NLS-1$
			}
			
			if (!prefixPath.endsWith("/")){ //$NON-NLS-1$
				prefixPath = prefixPath + "/"; //$NON-NLS-1$
			}
		}
		
		// A null or empty prefix is not normalised; String.format writes null as "null", which
		// gives a string such as "nulla.lua".
		URL fileURL = new URL(String.format("%s%s", prefixPath, scriptName)); //$NON-NLS-1$
		
		BufferedInputStream bufferInputStream = null;
		
		ByteArrayOutputStream outputStream = null;
		
		try {
			bufferInputStream = new BufferedInputStream(fileURL.openStream());
			outputStream = new ByteArrayOutputStream();
			
			// Bytes are copied one at a time from the buffered stream until read returns -1.
			int result = bufferInputStream.read();
			while(result != -1) {
			    byte b = (byte)result;
			    outputStream.write(b);
			    result = bufferInputStream.read();
			}
			// The bytes are decoded as UTF-8 before they are returned.
			return outputStream.toString("UTF-8");
		} catch (IOException e) {
			throw e;
		} finally {
			// Errors on close are ignored, so the returned text or the rethrown read error is what
			// the caller sees.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				
				if (bufferInputStream != null) {
					bufferInputStream.close();
				}	
			} catch (IOException e) {
			}
		}
	}
	
	public void open(IWorkbenchPage page) {
		try {
			String luaScriptContent = loadProcedureText(dirPath, procedureName);
			ColumnMapProcedureFolderNode.openSampleProcedure(procedureName, luaScriptContent);
		} catch (IOException e) {
			// Any failure to build the URL or read the file is logged, and nothing is opened.
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	
	@Override
	public boolean canDelete() {
		return false;
	}

	@Override
	public boolean onDelete() {
		return false;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public DesignDirectoryEditorInput getEditorInput() {
		// do nothing
		return null;
	}

	@Override
	public AbstractModelEntity getModelEntity() throws SQLException, IOException {
		return null;
	}

}
