package com.ibm.nex.designer.console.ui;

import org.eclipse.core.resources.IStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * The editor input of a text held in memory, so a text editor can open it; it is named after its
 * storage and is not kept between sessions.
 */
public class StorageInputEditor implements IStorageEditorInput {

	private IStorage storage;

	public StorageInputEditor(IStorage storage) {
		this.storage = storage;
	}

	public IStorage getStorage() {
		return storage;
	}

	/**
	 * Always true, even though the text is held only in memory.
	 */
	public boolean exists() {
		return true;
	}

	public ImageDescriptor getImageDescriptor() {
		// Null: the editor shows no image of its own for this input.
		return null;
	}

	public String getName() {
		return storage.getName();
	}

	/**
	 * Null: the text is not saved with the workbench's state.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return storage.getName();
	}

	/**
	 * No adapters are offered for any type.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
