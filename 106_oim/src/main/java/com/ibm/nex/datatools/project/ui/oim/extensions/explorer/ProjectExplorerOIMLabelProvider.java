/*
 * Supplies the explorer tree's icons and labels for OIM model elements. getImage builds an icon
 * path from the element's EMF class name, or from a DefinitionCategory's class name. That name is
 * translated through nameMap or has its first letter lowercased. The private getImage(String) then
 * loads the path once and keeps the image in the plugin's image registry. getText picks a label by
 * testing the element's type in a fixed order, and ends with a reflective lookup of a name or
 * description feature.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.wizard.DefinitionCategory;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the images and text to datatools explorer 
 * for OIM nodes.
 */
public class ProjectExplorerOIMLabelProvider
        extends ProjectExplorerLabelProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    
    /**
     * Maps EMF class names to shared icon base names, so every database alias class uses
     * dbAlias.gif and different table or column classes reuse table.gif and column.gif. It is
     * filled once in the static block and only read afterwards.
     */
    static private Map<String, String> nameMap = new HashMap<String, String>();
    
    static {
        nameMap.put("AccessDefinitionTable", "table");
        nameMap.put("AccessDefinitionColumn", "column");
        nameMap.put("AccessDefinitionRelationship", "relationship");
        nameMap.put("AccessDefinitionRelationshipColumn", "column");
        nameMap.put("DBAlias", "dbAlias");
        nameMap.put("DB2CSDBAlias", "dbAlias");
        nameMap.put("DB2MFDBAlias", "dbAlias");
        nameMap.put("InformixDBAlias", "dbAlias");
        nameMap.put("OracleDBAlias", "dbAlias");
        nameMap.put("SQLServerDBAlias", "dbAlias");
        nameMap.put("SybaseDBAlias", "dbAlias");
        nameMap.put("AccessDefinitionVariable", "variable");
        nameMap.put("SelectionCriteriaTable", "table");
        nameMap.put("SelectionCriteriaColumn", "column");
        nameMap.put("SelectionCriteria", "folder");
        nameMap.put("RestoreRequestProcessorEntry", "folder");
        nameMap.put("RestoreRequestFileEntry", "file");
        nameMap.put("CSVSettings", "folder");
        nameMap.put("CSVTable", "table");
        nameMap.put("CSVColumn", "column");   
    }
    
    /**
     * The constructor.
     */
    public ProjectExplorerOIMLabelProvider() {
    }

    @Override
    public Image getImage(Object element) {
        
        // The model root gets a fixed icon and skips the class-name lookup.
        if (element instanceof OIMModel) {
            return getImage("/icons/small/interoperabilityModel.gif");
        }
        
        String className = null;
        if (element instanceof EObject) {
        
            EObject eObject = (EObject) element;
            className = eObject.eClass().getName();
        } else if (element instanceof DefinitionCategory) {
            className = ((DefinitionCategory)element).getClassName();
        } else {
            // Elements that are neither EObjects nor categories get no icon.
            return null;
        }
        if (nameMap.containsKey(className)) {
            className = nameMap.get(className);
        } 
        // Unmapped names get their first letter lowercased to match the icon file naming. For
        // example, an EClass named AccessDefinition resolves to /icons/small/accessDefinition.gif,
        // while OracleDBAlias is mapped first and resolves to /icons/small/dbAlias.gif.
        if (!Character.isLowerCase(className.charAt(0))) {
            className = Character.toLowerCase(className.charAt(0)) + className.substring(1);
        }
        return getImage("/icons/small/" + className + ".gif");
    }

    @Override
    public String getText(Object element) {
        // Assignments show as left=right, with a null side printed as empty, so left "A" and right
        // null give "A=".
        if (element instanceof AbstractAssignment) {
            String left = ((AbstractAssignment) element).getLeft();  
            if (left == null) left = "";
            String right = ((AbstractAssignment) element).getRight(); 
            if (right == null) right = "";
            return left + "=" + right;
        }
        
        // Tested before the general OIMObject case, so if a file entry is also an OIMObject it is
        // labelled by its file name rather than by getName.
        if (element instanceof RestoreRequestFileEntry) {
            return ((RestoreRequestFileEntry) element).getFileName();
        }
        
        if (element instanceof OIMObject) {
            return ((OIMObject) element).getName();
        }
        
        if (element instanceof EObject) {        
            EObject eObject = (EObject) element;
            // Fallback for other EObjects: the first of these features that the class declares
            // supplies the label, even if its value is null. A class with neither feature gets
            // null.
            String names[] = { "name", "description" };
            for (String name : names) {
                EStructuralFeature feature = eObject.eClass().getEStructuralFeature(name);
                if (feature != null) {
                    return (String) eObject.eGet(feature);    
                }
            }
        }
        
        return null;
    }
    
    /**
     * Looks the path up in the plugin's image registry first. On a miss it builds the image from
     * this bundle's resources and registers it under the same path, so each icon is created once
     * and later calls reuse it. A missing resource returns null and is not recorded, so it is
     * looked up again on the next call.
     */
    private Image getImage(String imageFilePath) {
        Image image = OIMUIPlugin.getDefault().getImageRegistry().get(imageFilePath);
        if (image != null)
            return image;      
        
        ImageDescriptor imageDescriptor = OIMUIPlugin.imageDescriptorFromPlugin("com.ibm.nex.datatools.project.ui.oim.extensions", imageFilePath);
        
        if (imageDescriptor == null)
            return null;
        
        image = imageDescriptor.createImage();
        OIMUIPlugin.getDefault().getImageRegistry().put(imageFilePath, image);
        return image;
    }

}
