/*
 * Maps a selected explorer node or policy object to the IPropertySource that the Properties view
 * reads from. getAdapter tests the object against each supported type in turn and builds a new
 * property source for the first match. Nothing is cached, so every call returns a fresh instance.
 * getAdapterList reports IPropertySource as the only adapter type, and objects of any other type,
 * or null, give null.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootListNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode2;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode3;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.ois.runtime.AbstractDescriptor;
import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class implements the interface services required to adapt design directory nodes.
 * 
 * @see AccessDefinitionNode
 * @see ColumnMapNode
 * @see PointAndShootListNode
 * @see TableMapNode
 * @see OptimPrimaryKeyNode
 * 
 */
public class DesignDirectoryNodeAdapterFactory implements IAdapterFactory {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2010";

    /**
     * Returned by getAdapterList; its single entry tells the platform that this factory only
     * supplies IPropertySource adapters.
     */
    @SuppressWarnings("rawtypes")
	private static Class[] PROPERTIES = new Class[] { IPropertySource.class };

    /**
     * The method returns the property source matching the type of the given object.
     * 
     * @param adaptableObject
     *            The adaptable object
     * @param adapterType
     *            The adapter type
     * 
     * @return the property source, or null if the object type is not supported
     * 
     * @see IPropertySource
     * 
     */
    public Object getAdapter(Object adaptableObject, @SuppressWarnings("rawtypes") Class adapterType) {

        // adapterType is never checked, so a supported object yields its property source whatever
        // type is asked for, and the limit comes only from getAdapterList. ServiceNode is tested
        // in its own if, ahead of the else-if chain, so it takes precedence over any later branch
        // it would also match.
        if (adaptableObject instanceof ServiceNode) {
            return new ServiceNodePropertySource((ServiceNode)adaptableObject);
        }
        
        // The first matching instanceof wins. If a node class extends another class listed here,
        // its branch must stay above the parent's, or it would get the parent's property source.
        if (adaptableObject instanceof AccessDefinitionNode) {
            return new AccessDefinitionNodePropertySource(
                    (AccessDefinitionNode)adaptableObject);
        } else if (adaptableObject instanceof TableMapNode) {
            return new TableMapNodePropertySource(
                    (TableMapNode)adaptableObject);
        } else if (adaptableObject instanceof ColumnMapNode) {
            return new ColumnMapNodePropertySource(
                    (ColumnMapNode)adaptableObject);
        } else if (adaptableObject instanceof PointAndShootListNode) {
            return new PointAndShootListNodePropertySource(
                    (PointAndShootListNode)adaptableObject);
        } else if (adaptableObject instanceof OptimPrimaryKeyNode) {
            return new OptimPrimaryKeyNodePropertySource(
                    (OptimPrimaryKeyNode)adaptableObject);
        } else if (adaptableObject instanceof DatastoreNode) {
            return new DataStoreAliasNodePropertySource(
                    (DatastoreNode)adaptableObject);
        } else if (adaptableObject instanceof RawSchemaNode) {
            return new RawSchemaNodePropertySource(
                    (RawSchemaNode)adaptableObject);
        } else if (adaptableObject instanceof OptimEntityNode) {
            // OptimEntityNode and AttributeNode map to TableNodePropertySource and
            // ColumnNodePropertySource, while RawColumnNode and RawTableNode get their own sources
            // further down.
            return new TableNodePropertySource((OptimEntityNode)adaptableObject);
        } else if (adaptableObject instanceof AttributeNode) {
            return new ColumnNodePropertySource((AttributeNode)adaptableObject);
        } else if (adaptableObject instanceof RawColumnNode) {
            return new RawColumnNodePropertySource(
                    (RawColumnNode)adaptableObject);
        } else if (adaptableObject instanceof PrimaryKeyNode) {
            return new PrimaryKeyNodePropertySource(
                    (PrimaryKeyNode)adaptableObject);
        } else if (adaptableObject instanceof RawPrimaryKeyNode) {
            return new RawPrimaryKeyNodePropertySource(
                    (RawPrimaryKeyNode)adaptableObject);
        } else if (adaptableObject instanceof RelationshipNode) {
            return new RelationshipNodePropertySource(
                    (RelationshipNode)adaptableObject);  
        } else if (adaptableObject instanceof RawTableNode) {
            return new RawTableNodePropertySource(
                    (RawTableNode)adaptableObject);
        } else if (adaptableObject instanceof PolicyGroupDescriptor || adaptableObject instanceof Policy) {
            return new PrivacyPolicyPropertySource(
                    (AbstractDescriptor)adaptableObject);
        } else if (adaptableObject instanceof FolderNode) {
            return new DesignDirecotryNodePropertySource(
                    (FolderNode)adaptableObject);
        } else if (adaptableObject instanceof ProcedureNode) {
            return new ColumnMapProcedureNodePropertySource(
                    (ProcedureNode)adaptableObject);
        } else if (adaptableObject instanceof ProcedureEntityNode) {
            return new ColumnMapProcedureEntityNodePropertySource(
                    (ProcedureEntityNode)adaptableObject);
        } else if (adaptableObject instanceof DirectoryConnectionNode) {
            // After this branch, StorageProfileNode3 is tested before StorageProfileNode2, and an
            // object matching none of the types falls through to null.
            return new DirectoryConnectionNodePropertySource(
                    (DirectoryConnectionNode) adaptableObject);
		} else if(adaptableObject instanceof StorageProfileNode3)
		        return new StorageProfilePropertySource3(
		                (StorageProfileNode3) adaptableObject);
		else if(adaptableObject instanceof StorageProfileNode2) 
		        return new StorageProfilePropertySource2(
		                (StorageProfileNode2) adaptableObject);
		else 
			return null;
    }

    /**
	 * Returns a list of the object types this <code>IAdapterFactory</code>
	 * can convert.
	 * 
	 * @return a <code>Class</code> array
	 */
	public Class[] getAdapterList() {
		// Returns the shared static array itself rather than a copy.
		return PROPERTIES;
	}

}
