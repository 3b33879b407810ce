/*
 * Validates folder names typed in a dialog, returning null to accept a name or an error message to
 * reject it. A name is rejected if it contains a forbidden character. It is also rejected if it
 * matches a sibling folder's name ignoring case, where the siblings are the root folders when the
 * parent is a DirectoryConnectionNode or the parent's children when it is a FolderNode. A separate
 * root-name rule also applies. The three-argument constructor marks a rename, so the folder being
 * renamed does not count as its own duplicate.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.IInputValidator;

/**
 * This class checks the name of a Folder for duplicates
 * 
 */
public class FolderNameValidator implements IInputValidator {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$l

	protected DesignDirectoryEntityService persistenceManager;
	protected Object parent;
	private Folder sourceEntity;
	/**
	 * This flag is set only by the rename constructor, together with sourceEntity.
	 */
	private boolean isRename = false;

	public FolderNameValidator(DesignDirectoryEntityService persistenceManager, Object parent) {
		this.persistenceManager = persistenceManager;
		this.parent = parent;
		
	}
	
	public FolderNameValidator(DesignDirectoryEntityService persistenceManager, Object parent, Folder source) {
		this(persistenceManager,parent);
		sourceEntity = source;
		isRename = true;		
	}

	public String isValid(String newText) {

		// Empty input gets no message from this validator.
		if (newText == null || newText.isEmpty())
			return null;
		// / \ : * ? " < > | and % are not allowed for folder names
		if(!newText.matches("^[^/\\:*?\"<>|%\\\\]+$"))
			return MessageFormat.format(Messages.FolderNameValidator_InvalidCharacters, newText);
		// Without a parent or a service, only the character check applies.
		if (parent == null || persistenceManager == null)
			return null;
		String duplicateMessage = isDuplicate(newText);

		if (duplicateMessage != null) {
			return duplicateMessage;
		}

		return null;
	}

	public String isDuplicate(String newText) {

		if (parent instanceof DirectoryConnectionNode) { //root
			try {
				// The named query "getRoots" takes no parameters and returns the top-level
				// folders.
				List<Folder> folders = persistenceManager.queryEntities(Folder.class, "getRoots", new Object[0]);
				String result = checkDuplicateFolderFromResult(folders, newText);
				if (result != null) {
					return result;
				}
				// When renaming a root folder, this also checks its direct children. The new name
				// may not equal a child's name. For example, root "Data" with child "Archive"
				// cannot be renamed to "archive".
				if (sourceEntity != null) {
					folders = persistenceManager.queryEntities(Folder.class, "getChildren",
							new Object[] { sourceEntity.getId() });
					for (Folder child : folders) {
						result = checkRootCondition(child.getParentId(), child.getName(),	sourceEntity.getId(), newText);
						if (result != null)
							return result;
					}
				}
			} catch (SQLException e) {
				// A query failure is logged, and the generic internal-error message blocks the
				// input.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				return Messages.CommonMessage_InternalError;
			}
		} else if (parent instanceof FolderNode) {

			try {
				Folder parentFolder = ((FolderNode) parent).getElement();
				String parentId = parentFolder.getId();
				List<Folder> folders = persistenceManager.queryEntities(Folder.class, "getChildren",
						new Object[] { parentId });
				String result = checkDuplicateFolderFromResult(folders, newText);
				if (result != null) {
					return result;
				}
								
				// This stops a child of a root folder from taking the root's name. Under root
				// "Data", the name "DATA" is rejected, because the parent's parentId is null.
				// Under "Data/Sub", the name "Sub" passes, because Sub's parent id ("Data") does
				// not equal Sub's id.
				result = checkRootCondition(parentId, newText,	parentFolder.getParentId(), parentFolder.getName());
				if (result != null) {
					return result;
				}
				
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				return Messages.CommonMessage_InternalError;
			}

		}
		return null;
	}

	/**
	 * Names are compared ignoring case. During a rename, a match with the source folder's own id
	 * is skipped, so keeping the same name is accepted.
	 */
	private String checkDuplicateFolderFromResult(List<Folder> folders, String newName) {
		for (Folder folder : folders) {
			if (newName.equalsIgnoreCase(folder.getName())) {
				if (isRename && sourceEntity.getId().equals(folder.getId())) // the renamed folder itself is no duplicate
					continue;

				return MessageFormat.format(Messages.DuplicatNameErrorMessage, newName);
			}
		}
		return null;
	}
	/**
	 * Fails only when folderId is non-null, parentId is null or equal to folderId, and the two
	 * names match ignoring case.
	 */
	private String checkRootCondition(String folderId, String folderName, String parentId, String parentName) {
		if (folderId != null && (parentId == null || parentId.equals(folderId)) && parentName.equalsIgnoreCase(folderName)) {
			return Messages.NewFolderRootFolderErrorMessage;
		}
		return null;
	}

	/**
	 * Changing the parent also changes which folders count as siblings in later isValid calls.
	 */
	public void setParent(Object parent) {
		this.parent = parent;
	}

	public DesignDirectoryEntityService getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

}
