package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.core.resources.IFile;

/**
 * The OIMObjectDescriptor describes an object of an .oim file together with the file it belongs to.
 * 
 */
public class OIMObjectDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private OIMObject object;

	private IFile file;

	/**
	 * Instantiates a new OIMObjectDescriptor with the oim file and the .oim object.
	 * 
	 * @param object
	 *            the object in the .oim file.
	 * @param file
	 *            the .oim file.
	 */
	public OIMObjectDescriptor(OIMObject object, IFile file) {
		this.object = object;
		this.file = file;
	}

	/**
	 * Instantiates a new OIMObjectDescriptor with the oim object.
	 * 
	 * @param object
	 *            the object in the .oim file.
	 */
	public OIMObjectDescriptor(OIMObject object) {
		// A descriptor without a file equals only other file-less descriptors.
		this(object, null);
	}

	/**
	 * Return the object related to the .oim file.
	 * @return the object related to the .oim file.
	 */
	public OIMObject getObject() {
		return object;
	}

	/**
	 * Returns the file that this object descriptor belongs to.
	 * @return the file.
	 */
	public IFile getFile() {
		return file;
	}

	/**
	 * Two descriptors are equal when object class, object name (null-aware) and file (null-aware)
	 * all match.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof OIMObjectDescriptor)) {
			return false;
		}
		
		OIMObjectDescriptor that = (OIMObjectDescriptor) object;
		if (!this.object.eClass().equals(that.object.eClass())) {
			return false;
		}
		
		String thisName = this.object.getName();
		if (thisName != null) {
			if (!thisName.equals(that.object.getName())) {
				return false;
			}
		} else {
			if (that.object.getName() != null) {
				return false;
			}
		}
		
		if (this.file != null) {
			if (!this.file.equals(that.file)) {
				return false;
			}
		} else {
			if (that.file != null) {
				return false;
			}
		}

		return true;

	}

	@Override
	public int hashCode() {
		int result = object.eClass().hashCode();
		String name = object.getName();
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (file != null ? file.hashCode() : 0);
		return result;
	}

}
