/*
 * Supplies the text and icons for definition categories, OIM object descriptors and SQL objects
 * shown in selection viewers. getImage builds an icon base name from the category's class name or
 * the object's EMF class name. It passes that name through a static table of shared icon names,
 * lowercases its first letter, and loads "/icons/small/<name>.gif" through a private helper that
 * caches images in the plugin's image registry. getText prefers the element's own name; for
 * descriptors without one it falls back to the file name minus its extension.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.model.oim.OIMObject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides labels and images for definition categories and OIMs in
 * selection lists.
 */
public class DefinitionLabelProvider
		extends
		LabelProvider {
	
	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Maps EMF class names to shared icon base names so several model types reuse one icon; for
	 * example, every database-alias variant maps to "dbAlias". Names missing from the table are
	 * used unchanged.
	 */
	private static Map<String, String> nameMap = new HashMap<String, String>();
	
	static {
		
		nameMap.put("AccessDefinitionTable", "table");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("AccessDefinitionColumn", "column");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("AccessDefinitionRelationship", "relationship");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("AccessDefinitionRelationshipColumn", "column");  //$NON-NLS-1$ //$NON-NLS-2$
		
		nameMap.put("DBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("DB2CSDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("DB2MFDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("InformixDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("OracleDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("SQLServerDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("SybaseDBAlias", "dbAlias");  //$NON-NLS-1$ //$NON-NLS-2$
		

		nameMap.put("AccessDefinitionVariable", "variable");  //$NON-NLS-1$ //$NON-NLS-2$
		
		nameMap.put("SelectionCriteriaTable", "table");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("SelectionCriteriaColumn", "column");  //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("SelectionCriteria", "folder");  //$NON-NLS-1$ //$NON-NLS-2$
		


		
		nameMap.put("RestoreRequestProcessorEntry", "folder"); //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("RestoreRequestFileEntry", "file");
		nameMap.put("CSVSettings", "folder"); //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("CSVTable", "table"); //$NON-NLS-1$ //$NON-NLS-2$
		nameMap.put("CSVColumn", "column"); //$NON-NLS-1$ //$NON-NLS-2$

		
		
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		
		String iconBaseName = null;
		
		if (element instanceof DefinitionCategory) {
			
			iconBaseName = ((DefinitionCategory) element).getClassName();
			
		} else if (element instanceof OIMObjectDescriptor) {
			
			iconBaseName = ((OIMObjectDescriptor) element).getObject().eClass().getName();
			
		} else if (element instanceof SQLObject) {
			
			iconBaseName = ((SQLObject) element).eClass().getName();
			
		} 
		
		// Element types other than the three above leave the name null and get no image.
		if (iconBaseName == null) {
			return null;
		}
		
		if (nameMap.containsKey(iconBaseName)) {
			iconBaseName = nameMap.get(iconBaseName);
		}
		
		// Example: "AccessDefinition" is not in the table, so it becomes "accessDefinition" and
		// the path "/icons/small/accessDefinition.gif"; "OracleDBAlias" is first mapped to
		// "dbAlias" and then kept as it is.
		if (!Character.isLowerCase(iconBaseName.charAt(0))) {
			
			iconBaseName = new StringBuilder().
				append(Character.toLowerCase(iconBaseName.charAt(0))).
				append(iconBaseName.substring(1)).toString();
		}
		
		return getImage(new StringBuilder().
				append("/icons/small/").  //$NON-NLS-1$
				append(iconBaseName).
				append(".gif").toString()); //$NON-NLS-1$
			
	}
	
	@Override
	public String getText(Object element) {
		
		if (element instanceof DefinitionCategory) {
			
			return ((DefinitionCategory) element).getName();
			
		} else if (element instanceof OIMObjectDescriptor) {
			
			OIMObjectDescriptor descriptor = (OIMObjectDescriptor) element;
			
			OIMObject object = descriptor.getObject();
			String text = null;
			
			// Only objects that are also ENamedElements carry a name here; a null name falls
			// through to the file name.
			if (object instanceof ENamedElement) {
				text = ((ENamedElement) object).getName();
			}
			
			if (text != null) {
				return text;
			}
			
			IFile file = descriptor.getFile();
			
			// A descriptor with neither a name nor a file gets an empty label.
			if (file == null) {
				return ""; //$NON-NLS-1$
			}
			
			text = file.getName();
			
			// Only the last extension is stripped: "orders.oim" gives "orders", "a.b.oim" gives
			// "a.b", and a name without a dot is returned whole.
			int i = text.lastIndexOf('.');
			
			if (i == -1) {
				return text;
			}
			
			return text.substring(0, i);
			
		} else if (element instanceof SQLObject) {
			
			String name = ((SQLObject) element).getName();
			
			if (name != null) {
				return name;
			}
			
			return ""; //$NON-NLS-1$
			
		}
		
		// Other elements get LabelProvider's default text.
		return super.getText(element);
	}
	
	/**
	 * Each path's image is created once and then stored in the plugin's image registry, so later
	 * calls with the same path get the same Image instance.
	 */
	private Image getImage(String imageFilePath) {
		Image image = OIMUIPlugin.getDefault().
			getImageRegistry().get(imageFilePath);
		
		if (image != null) {
			return image;
		}

		ImageDescriptor imageDescriptor = OIMUIPlugin.imageDescriptorFromPlugin(
				"com.ibm.nex.datatools.project.ui.oim.extensions", 
				imageFilePath);
		
		// A missing icon file yields no descriptor and no image; nothing is cached for it, so the
		// lookup is repeated on every call.
		if (imageDescriptor == null) {
			return null;
		}

		image = imageDescriptor.createImage();
		
		OIMUIPlugin.getDefault().
			getImageRegistry().put(imageFilePath, image);
		
		return image;
	}
	
}
