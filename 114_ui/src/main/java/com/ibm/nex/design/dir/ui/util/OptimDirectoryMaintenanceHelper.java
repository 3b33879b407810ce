package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.explorer.Compare;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomain;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinition;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndDefinitionType;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndRequestType;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.repository.ObjectType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides static methods to assist in keeping the private Optim Directory in sync with changes made to
 * entities in the design workspace.
 * 
 */
public class OptimDirectoryMaintenanceHelper {

    /** Indicates the copyright of the class */
    public static final String COPYRIGHT = "© Copyright Northwind Group 2013 " +
                                           "© Copyright Contoso Ltd. 2019"; //$NON-NLS-1$
               
    /**
     * Removes an entity from the private Optim Directory
     * 
     * @param entity an entity in the design workspace
     * @return true if the entity was removed from the private Optim Directory, false otherwise
     * @throws IllegalArgumentException if entity is of an unknown type
     */
    public static boolean removeFromOptimDirectory(Object entity) {
        // The order of these checks decides which name is used. An AbstractNamedContentEntity is
        // matched first by its name, and a primary key by its entity id. Object2 and Object3 are
        // accepted only as profile definitions. Any other type of them falls through to the
        // exception below.
        if (entity instanceof AbstractNamedContentEntity) {
            return removeFromOptimDirectory(entity, ((AbstractNamedContentEntity) entity).getName());
        } else if (entity instanceof OptimPrimaryKey) {
            return removeFromOptimDirectory(entity, ((OptimPrimaryKey) entity).getEntityId());
        } else if (entity instanceof Compare) {
            return removeFromOptimDirectory(entity, ((Compare) entity).getName());
        } else if (entity instanceof AccessControlDomain) {
            return removeFromOptimDirectory(entity, ((AccessControlDomain) entity).getName());
        } else if (entity instanceof FileAccessDefinition) {
            return removeFromOptimDirectory(entity, ((FileAccessDefinition) entity).getName());
        } else if (entity instanceof Object2) {
            if (((Object2) entity).getType().equals(ObjectType.PROFILE_DEFINITION.getType())) {
                return removeFromOptimDirectory(entity, ((Object2) entity).getName());
            }
        } else if (entity instanceof Object3) { 
            if (((Object3) entity).getType().equals(ObjectType.PROFILE_DEFINITION.getType())) {
                return removeFromOptimDirectory(entity, ((Object3) entity).getName());
            }
        }            
        
        // A null entity matches no branch, and entity.getClass() then throws NullPointerException
        // instead of this exception.
        throw new IllegalArgumentException(String.format(
                "unknown class: %s", entity.getClass().toString())); //$NON-NLS-1$
    }
    
    /**
     * Returns whether the specified entity is a local entity. If the entity has no isLocal method then this
     * method will return false.
     * 
     * @param entity - the entity to check
     * @return whether the entity is local
     */
    public static boolean isEntityLocal(AbstractAuditEntity entity) {
        if (entity == null) {
            throw new IllegalArgumentException("Argument 'entity' cannot be null.");
        }
        
        try {
            // The method is looked up by reflection because not every AbstractAuditEntity subclass
            // declares isLocal. It must be public and take no arguments to be found.
            Method isLocalMethod = entity.getClass().getMethod("isLocal", (Class<?>[]) null);
            // The cast assumes isLocal returns boolean or Boolean. A null Boolean result would
            // throw NullPointerException while unboxing.
            return ((Boolean) isLocalMethod.invoke(entity)).booleanValue();
        } catch (SecurityException se) {
            // Reflection failures other than a missing method are rethrown unchecked. Callers only
            // ever see IllegalStateException or a boolean result.
            throw new IllegalStateException(se);
        } catch (NoSuchMethodException nsme) {
            // if the method doesn't exist then the entity is neither local nor remote
            return false;
        } catch (IllegalAccessException iae) {
            throw new IllegalStateException(iae);
        } catch (InvocationTargetException ite) {
            // The cause of this exception wraps whatever isLocal itself threw.
            throw new IllegalStateException(ite);
        }
    }    
   
    /**
     * Removes an entity from the private Optim Directory
     * 
     * @param entity an entity in the design workspace
     * @param entityName the name of the entity to remove
     * @return true if the entity was removed from the private Optim Directory, false otherwise
     * @throws IllegalArgumentException if entity is of an unknown type
     */
    public static boolean removeFromOptimDirectory(Object entity, String entityName) {
        // Services and compares are requests, not definitions, so they map through
        // getPr0cmndRequestType. Every other type goes to getPr0cmndDefinitionType, which throws
        // for types it does not know.
        if (entity instanceof Service || entity instanceof Compare) {
            return removeFromOptimDirectory(getPr0cmndRequestType(entity), entityName);
        } else if (entity instanceof OptimPrimaryKey) {
            // The primary key is always removed under its entity id, whatever entityName the
            // caller passed.
            String primaryKeyName = ((OptimPrimaryKey) entity).getEntityId();
            return removeFromOptimDirectory(getPr0cmndDefinitionType(entity), primaryKeyName);
        } else if (entity instanceof Relationship) {
            // A relationship is removed under a name qualified by its child, as "childId.name".
            // For example, child "ORDERS" and name "FK1" give "ORDERS.FK1". The bare entityName
            // alone would not match.
            String relationshipName = String.format("%s.%s", //$NON-NLS-1$
                    ((Relationship) entity).getChildId(), entityName);
            return removeFromOptimDirectory(getPr0cmndDefinitionType(
                    (Relationship) entity), relationshipName);
        } else {
            return removeFromOptimDirectory(getPr0cmndDefinitionType(entity), entityName);
        }
    }
    
    /**
     * Removes an entity from the private Optim Directory
     * 
     * @param definitionType the pr0cmnd definition type of the entity
     * @param entityName the name of the entity to remove
     * @return true if the entity was removed from the private Optim Directory, false otherwise
     */
    private static boolean removeFromOptimDirectory(Pr0cmndDefinitionType definitionType, String entityName) {
        // The enum's toString form is the key pr0cmnd receives. It is also compared against ACD
        // and FAD when deciding on the password.
        return removeFromOptimDirectory(definitionType.toString(), entityName);
    }
    
    /**
     * Removes an entity from the private Optim Directory
     * 
     * @param requestType the pr0cmnd request type of the entity
     * @param entityName the name of the entity to remove
     * @return true if the entity was removed from the private Optim Directory, false otherwise
     */
    private static boolean removeFromOptimDirectory(Pr0cmndRequestType requestType, String entityName) {
        return removeFromOptimDirectory(requestType.toString(), entityName);
    }
    
    /**
     * Removes an entity from the private Optim Directory
     * 
     * @param definitionOrRequestType the pr0cmnd definition or request type of the entity
     * @param entityName the name of the entity to remove
     * @return true if the entity was removed from the private Optim Directory, false otherwise
     */
    private static boolean removeFromOptimDirectory(String definitionOrRequestType, String entityName) {
        DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault()
                .getDatabaseConnectionManager();
        DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();

        // With no default connection, or one that is not connected, nothing is attempted and the
        // result is false rather than an exception.
        if (databaseConnection == null || !databaseConnection.isConnected()) {
            return false;
        }

        // The connection's name doubles as the Optim Directory name handed to pr0cmnd.
        String optimDirectoryName = databaseConnection.getName();
        
        // Used in conjunction with pr0cmnd REMOVE
        List<String> removeNames = new ArrayList<String>();
        removeNames.add(entityName);

        // The map is keyed by the type string, so one call always removes exactly one name of one
        // type.
        Map<String, List<String>> removeMap = new HashMap<String, List<String>>();
        removeMap.put(definitionOrRequestType, new ArrayList<String>(removeNames));

        String directoryPassword = null;

        // ACD and FAD need the Optim Directory password
        if (definitionOrRequestType.equals(Pr0cmndDefinitionType.ACD.toString())
                || definitionOrRequestType.equals(Pr0cmndDefinitionType.FAD.toString())) {
            directoryPassword = databaseConnection.getConnectionInformation().getPassword();
        }

        // Performs the pr0cmnd REMOVE
        return PrivateOptimDirectoryHelper.launchPr0cmndRemove(optimDirectoryName, removeMap, directoryPassword);

    }
        
    private static Pr0cmndDefinitionType getPr0cmndDefinitionType(Object entity) {
        if (entity instanceof OptimPrimaryKey) {
            return Pr0cmndDefinitionType.PK;
        } else if (entity instanceof Relationship) {
            return Pr0cmndDefinitionType.REL;
        } else if (entity instanceof OptimAccessDefinition) {
            return Pr0cmndDefinitionType.AD;
        } else if (entity instanceof TableMap) {
            return Pr0cmndDefinitionType.TM;
        } else if (entity instanceof ColumnMap) {
            return Pr0cmndDefinitionType.CM;
        } else if (entity instanceof AccessControlDomain) {
            return Pr0cmndDefinitionType.ACD;
        } else if (entity instanceof FileAccessDefinition) {
            return Pr0cmndDefinitionType.FAD;
        } else if (entity instanceof GlobalPolicy && ((GlobalPolicy) entity).getPolicyId().equals("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy")) { //$NON-NLS-1$
            return Pr0cmndDefinitionType.CMPROC;
        } else if (entity instanceof EntityPolicy && ((EntityPolicy) entity).getPolicyId().equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) { //$NON-NLS-1$
            if (! ((EntityPolicy) entity).isLocal()) {
                return Pr0cmndDefinitionType.CMPROC;
            }
        } else if (entity instanceof Object2) { 
            // Both pod object kinds map to STORPROF only when their type equals the profile
            // definition type string.
            if (((Object2) entity).getType().equals(ObjectType.PROFILE_DEFINITION.getType())) {
                return Pr0cmndDefinitionType.STORPROF;
            }
        } else if (entity instanceof Object3) { 
            if (((Object3) entity).getType().equals(ObjectType.PROFILE_DEFINITION.getType())) {
                return Pr0cmndDefinitionType.STORPROF;
            }
        }
        
        // Every branch above either returns or falls through to here, so an unmatched entity never
        // yields a null type.
        throw new IllegalArgumentException(String.format(
                "unknown class: %s", entity.getClass().toString())); //$NON-NLS-1$
    }
    
    private static Pr0cmndRequestType getPr0cmndRequestType(Object entity) {
        if (entity instanceof Service) {
            String serviceType = ((Service) entity).getServiceType();
            // Each constant is placed first in equals, so a null service type matches nothing and
            // reaches the exception below with "null" in its message.
            if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.DEL;
            } else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.EXTR;
            } else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.ARCH;
            } else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType)) { //$NON-NLS-1$
                // An insert request maps to UPIN.
                return Pr0cmndRequestType.UPIN;
            } else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.LOAD;
            } else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.CONV;
            } else if ("com.ibm.nex.model.oim.distributed.RestoreRequest".equals(serviceType)) { //$NON-NLS-1$
                return Pr0cmndRequestType.REST;
            }
                
            throw new IllegalArgumentException(String.format(
                    "unknow service type: %s", serviceType)); //$NON-NLS-1$
        } else if (entity instanceof Compare) {
            // A compare has no subtype and always maps to COMP.
            return Pr0cmndRequestType.COMP;
        }
        
        // This line is reached only by entities that are neither Service nor Compare. The public
        // caller routes just those two types here.
        throw new IllegalArgumentException(String.format(
                "unknown class: %s", entity.getClass().toString())); //$NON-NLS-1$
    }
}
