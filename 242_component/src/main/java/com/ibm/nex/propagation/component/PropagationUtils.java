/*
 * Searches a logical model for the key columns tied to one privacy column through relationships.
 * findDependencies starts the search at the column's entity. followRelatedEntities,
 * followRelationship and followRelationshipEnd call each other to move from a parent key that
 * matches the current column to its paired child key, and followRelationshipFromChild moves from
 * child to parent. The tables map records visited entities by name, and each matching key pair is
 * collected in expressionPairs.
 */
package com.ibm.nex.propagation.component;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This is PropagationUtils
 *  
 */
public class PropagationUtils {

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    public static final String HEADER = "$Header: $"; //$NON-NLS-1$

    /**
     * Returns each collected key name, as "Entity/attribute", mapped to privacyColumn. The result
     * is empty when no entity has entityName or no key pair matches. privacyColumn must look like
     * "/package/Entity/attribute" to match the parent key names built during the search.
     */
    public static Hashtable findDependencies(Package logicalModel,
            String entityName, String privacyColumn) throws Exception {

        Hashtable<String, String> dependencies = new Hashtable<String, String>();

        List entities = logicalModel.getEntitiesRecursively();
        Entity matchingEntity = null;
        for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
            Entity entity = (Entity) iterator.next();
            if (entity.getName().equals(entityName)) {
                matchingEntity = entity;
                break;
            }
        }
        if (matchingEntity == null) {
            return dependencies;
        }

        Map<String, Entity> tables = new HashMap<String, Entity>();
        ArrayList<ExpressionPair> expressionPairs = new ArrayList<ExpressionPair>();

        // The starting entity is marked visited first, so followRelationshipEnd returns at once
        // when a relationship leads back here.
        tables.put(matchingEntity.getName(), matchingEntity);

        followRelatedEntities(tables, expressionPairs, matchingEntity,
                privacyColumn);

        if (expressionPairs.size() > 0) {
            for (ExpressionPair expressionPair : expressionPairs) {
                // Hashtable.contains searches values, and every value here is privacyColumn; a key
                // that is already present is simply put again with the same value.
                if (!dependencies.contains(expressionPair.getPartOne())) {
                    dependencies.put(expressionPair.getPartOne(), privacyColumn);
                }
                if (!dependencies.contains(expressionPair.getPartTwo())) {
                    dependencies.put(expressionPair.getPartTwo(), privacyColumn);
                }
            }

        } else {
            return dependencies;
        }

        return dependencies;

    }

    /**
     * A convenience method used to get an Entity object from the package for the specified entity name 
     * @param logicalModel
     * @param entityName
     * @return entity for the entityName
     */
    public static Entity getEntity(Package logicalModel, String entityName) {
	    List<Entity> entities = logicalModel.getEntitiesRecursively();
	    for(Entity entity : entities){
	    	if(entity.getName().equals(entityName))
	    		return entity;
		}
	    return null;
	}
	
    /**
     * Convenience method used to find the entity name given an item name
     * The item name format is "/package/entityName/attributeName"
     * @param itemName The formatted itemName
     * @return target entity The entity name parsed from the itemName
     */
    public static String getEntityName(String itemName){
    	if(itemName==null)return null;
    	if(itemName.startsWith("/"))
    		itemName = itemName.substring(1,itemName.length());
    	// "/SRC/EMP/ID" loses its leading slash, splits into SRC, EMP and ID, and yields EMP; a
    	// name with any other number of parts, such as "EMP/ID", yields null.
    	String[] names = itemName.split("/");
    	if(names.length != 3)
    		return null;
    	return names[1];
    }
	
    public static String[] getKeyNames(RelationshipEnd relationshipEnd) {
        Key key = relationshipEnd.getKey();
        List<Attribute> attributes = key.getAttributes();
        // Names are "Entity/attribute" in the key's attribute order, so index i of a child key
        // lines up with index i of the parent key.
        String[] keyNames = new String[attributes.size()];
        for (int i = 0; i < attributes.size(); i++) {
            keyNames[i] = key.getEntity().getName() + "/"
                    + attributes.get(i).getName();
        }

        return keyNames;
    }

    public static Attribute getKeyAttribute(RelationshipEnd relationshipEnd) {

        Key key = relationshipEnd.getKey();
        List<Attribute> attributes = key.getAttributes();

        // An empty key gives null rather than an exception.
        if (attributes.size() > 0) {
            return attributes.get(0);
        } else {
            return null;
        }

    }

    public static void followRelationship(Map<String, Entity> tables,
            ArrayList<ExpressionPair> expressionPairs, Relationship relationship,
            String privacyColumn, int breakCount) {
    	
    	// Returns at once when breakCount is 40 or more; followRelatedEntities starts each call at
    	// 0.
    	if(breakCount>=40)return;
    	breakCount++;
        RelationshipEnd childEnd = relationship.getChildEnd();


        String[] childKeys = getKeyNames(childEnd);

        RelationshipEnd parentEnd = relationship.getParentEnd();

        String[] parentKeys = getKeyNames(parentEnd);

        if (childKeys != null && childKeys.length > 0) {

            // Child and parent keys are paired by position, so the parent key needs at least as
            // many attributes as the child key, or parentKeys[i] throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < childKeys.length; i++) {

                ExpressionPair expressionPair = new ExpressionPair(childKeys[i],
                        parentKeys[i]);

                //if we match on parent key, then add the child key
                String parentColumnName = "/"
                        + parentEnd.getEntity().getPackage().getName() + "/"
                        + parentKeys[i];

                // With parent key EMP/ID in package SRC and child key ORDERS/EMP_ID, the privacy
                // column /SRC/EMP/ID matches. The pair is kept, and the search continues from
                // /SRC/ORDERS/EMP_ID inside ORDERS.
                if (privacyColumn.equals(parentColumnName)) {
                    if (!expressionPairs.contains(expressionPair)) {
                        expressionPairs.add(expressionPair);
                    }

                    // The rewritten column stays in effect for the remaining key positions and for
                    // the loop over the child's relationship ends.
                    privacyColumn = "/"
                            + childEnd.getEntity().getPackage().getName() + "/"
                            + childKeys[i];

                    //follow the child merge down the chain following the parent entity children
                    followRelationshipEnd(tables, expressionPairs, childEnd,
                            privacyColumn);
                }

            }

        }

	    // Each other relationship of the child entity is followed from its child side, but only
	    // while the child entity is still among the values in tables; the current relationship is
	    // skipped by name.
	    List<RelationshipEnd> childRelationshipEnds = childEnd.getEntity().getRelationshipEnds();
	    for (RelationshipEnd childRelationshipEnd : childRelationshipEnds) {
	        
	    	//Don't follow the relationship end that we started from, no need
	    	if (tables.containsValue(childEnd.getEntity()) && 
	        	!childEnd.getRelationship().getName().equals(childRelationshipEnd.getRelationship().getName())) {
	        	// Removing this end's entity from tables lets followRelationshipEnd enter that
	        	// entity again.
	        	tables.remove(childRelationshipEnd.getEntity().getName());
				followRelationshipFromChild(tables, expressionPairs, childRelationshipEnd.getRelationship(), privacyColumn);
	        }

        }
    }

    /**
     * Follows a relationship from its child end and collects the matching key pairs
     * @param tables
     * @param expressionPairs
     */
    public static void followRelationshipFromChild(Map<String, Entity> tables,
            ArrayList<ExpressionPair> expressionPairs, Relationship relationship,
            String privacyColumn) {

        RelationshipEnd childEnd = relationship.getChildEnd();

        String[] childKeys = getKeyNames(childEnd);

        RelationshipEnd parentEnd = relationship.getParentEnd();

        String[] parentKeys = getKeyNames(parentEnd);

        if (childKeys != null && childKeys.length > 0) {

            for (int i = 0; i < childKeys.length; i++) {

                ExpressionPair expressionPair = new ExpressionPair(childKeys[i],
                        parentKeys[i]);

                //if we match on child key, then add the parent key
                String childColumnName = childEnd.getEntity().getRootPackage()
                        .getName()
                        + "/" + childKeys[i];

                // The child column is built from the root package without a leading slash, as
                // "ROOT/Entity/attribute", so privacyColumn matches here only in that form.
                if (privacyColumn.equals(childColumnName)) {
                    if (!expressionPairs.contains(expressionPair)) {
                        expressionPairs.add(expressionPair);
                    }

                    // On a match, the search switches to the parent column in the same
                    // root-package form and then enters the parent entity.
                    privacyColumn = parentEnd.getEntity().getRootPackage()
                            .getName()
                            + "/" + parentKeys[i];

                    //follow the parent merge down the chain following the parent entity children
                    followRelationshipEnd(tables, expressionPairs, parentEnd,
                            privacyColumn);
                }

            }

        }

    }

    /**
     * Recursively traverses tables(entities) by number of relationship ends
     * @param tables
     * @param expressionPairs
     */
    public static void followRelationshipEnd(Map<String, Entity> tables,
            ArrayList<ExpressionPair> expressionPairs, RelationshipEnd relationshipEnd,
            String privacyColumn) {

        Entity entity = relationshipEnd.getEntity();

        // tables acts as the visited set: an entity already in it ends this branch, which bounds
        // the mutual recursion.
        if (tables.containsKey(entity.getName())) {
            return;
        }

        tables.put(entity.getName(), entity);

        followRelatedEntities(tables, expressionPairs, entity, privacyColumn);

    }

    /**
     * Recursively traverses the referencing relationships for a given table(entity)
     * @param tables
     * @param expressionPairs
     */
    public static void followRelatedEntities(Map<String, Entity> tables,
            ArrayList<ExpressionPair> expressionPairs, Entity entity,
            String privacyColumn) {

        List<Relationship> refRelationships = entity.getReferencingRelationships();

        for (Relationship relationship : refRelationships) {
        	// Each relationship gets a fresh count and the same privacyColumn, so a rewrite inside
        	// one call does not carry over to the next.
        	int breakCount = 0;
            followRelationship(tables, expressionPairs, relationship, privacyColumn, breakCount);
		}

    }

}
