/*
 * Builds a table-by-table statement plan: one SQL SELECT per table name reached from the start
 * table, stored under that name. build picks plain unrestricted selects when no filter or freeform
 * criteria are registered. Otherwise it builds criteria-driven selects that restrict a table
 * directly, or through a WHERE EXISTS subquery joining it to tables that carry criteria. The
 * criteria path walks relationships both ways, referencing relationships to children and own
 * relationships to parents, to find linking tables, and turns their key attributes into join
 * equalities. Every method reads inherited criteria maps, operators, schema name and entity lists,
 * and a logical model and start table must be set first.
 */
package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.common.dap.relational.util.StatementPlanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each public build path returns a DefaultStatementPlan of type TABLE_BY_TABLE holding one
 * DefaultStatement per table name, with the SQL text assembled in StringBuilders by the private
 * helpers below.
 */
public class TableByTableStatementPlanBuilder extends JoinStatementPlanBuilder {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";
    
    @Override
    public void addRelationshipExcludes(String schemaName, String tableName, List<String> foreignKeyNames) {

    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public StatementPlan build() throws StatementBuilderException {

        StatementPlan statementPlan = null;

        // Both criteria maps empty means no table is restricted, so buildStatement emits
        // unrestricted selects; any filter or freeform entry switches to the criteria path. Both
        // paths are asked to quote schema, table and column names.
        if (this.filterCriteriaList.isEmpty() && this.freeformSqlWhereClauseMap.isEmpty()) {
        
            statementPlan = buildStatement(true, true);
        
        } else {
            
            statementPlan = buildSelectionCriteriaStatement(true ,true);
        
        }
        
        return statementPlan;
    
    }
    
    /**
     * Merges the referenced entities into the name-keyed table map without replacing entries
     * already present, so an entity already in the map wins over a referenced one with the same
     * name. A null referencedEntities list leaves the map unchanged.
     */
    protected void findReferenceEntities(Map<String, Entity> tables) {
      if (this.referencedEntities != null) {
        
          for (Entity entity : this.referencedEntities) {

            if (!tables.containsKey(entity.getName()))
                tables.put(entity.getName(), entity);
        	
          }
          
      }
      
    }
    
    /**
     * Membership goes through the collection's contains, so it depends on Entity equality rather
     * than on names, unlike the name comparisons used in most of this class.
     */
    protected boolean isRelatedTable(Entity entity) {
    	
    	return this.relatedEntities.contains(entity);
    	
    }

    /**
     * Widens a join path for a table whose primary key has two or more columns. It adds every
     * direct neighbour not already in the list: children through referencing relationships and
     * parents through the table's own relationships. Example: a table keyed on (ORDER_ID, LINE_NO)
     * that is referenced by SHIPMENT and references ORDERS adds SHIPMENT and ORDERS.
     */
    protected void addCompoundKeysEntity(List<Entity> tables, Entity sourceEntity) {

        List<Attribute> primaryKeyColumns = StatementPlanUtils.getPrimaryKeys(sourceEntity);
        
        // A null key list or a single-column key leaves the list untouched.
        if (primaryKeyColumns == null ||  (primaryKeyColumns != null && primaryKeyColumns.size() <= 1)) {
            return;
        }

        // Throwaway tracking list; getEntities needs one, but the relationships it records are not
        // read afterwards.
        List<Relationship> trackRelationships = new ArrayList<Relationship>();

        List<Relationship> startEntityRefRelationships = sourceEntity.getReferencingRelationships();
        List<Relationship> startEntityRelationships = sourceEntity.getRelationships();
        
        List<Entity> srcChildEntities = getEntities(startEntityRefRelationships, sourceEntity, trackRelationships);
        List<Entity> srcParentEntities = getEntities(startEntityRelationships, sourceEntity, trackRelationships);

        // The contains check keeps the list free of repeats even when getEntities returns the same
        // neighbour for several relationships.
        for (Entity entity : srcChildEntities) {
         if (!tables.contains(entity)) 
            tables.add(entity); 
        }
        
        for (Entity entity : srcParentEntities) {
            if (!tables.contains(entity)) 
               tables.add(entity); 
        }
    }
    
    /**
     * Searches the relationship graph for a short chain of entities linking sourceEntity to
     * targetEntity and writes the best chain into tables. It compares the current entity's
     * neighbours with the target's neighbours by name. When they share one, the chain is the
     * walked path plus that shared entity plus the target, and a shorter chain replaces the
     * previous one. When they share none, getNextEntity steps further out. A null source only logs
     * a warning.
     */
    protected void findEntityRelationships(List<Entity> childsEntities, List<Entity> tables, Entity sourceEntity, Entity targetEntity) {

        if (sourceEntity == null) {
            warn("findEntityRelationships -- sourceEntity is NULL. Returning.");
            return;
        }
        
        // Relationships already used. The list is shared across every restart of the loop, so a
        // restart from the original entity explores a different branch instead of repeating the
        // same one.
        List<Relationship> trackRelationships = new ArrayList<Relationship>();
        List<Entity> pathEntities = new ArrayList<Entity>();
        
        Entity originalEntity = sourceEntity;
        // Length of the best chain so far; starting at Integer.MAX_VALUE makes the first chain
        // found always accepted.
        int pathCount = Integer.MAX_VALUE;
        
        // Target neighbours in both directions. Collecting them also records every target
        // relationship as used, so later steps never walk across a relationship that touches the
        // target itself.
        List<Entity> tgtChildEntities = getEntities(targetEntity, trackRelationships);

        // A source that is already a direct neighbour of the target gives the two-entity chain
        // [target, source]. It is appended to tables without clearing it, and the search ends.
        if (tgtChildEntities.contains(sourceEntity)) {
            tables.add(targetEntity);
            tables.add(sourceEntity);
            return;
        }
        
        // Each pass either advances sourceEntity to a new entity and continues, or, after finding
        // a chain, resets to the original entity with an empty path. The loop ends when a chain is
        // found directly from the original entity, when no unused relationship is left to step
        // over, or when nothing was ever tracked.
        while (true) {

            debug("Source Entity is %s (%s).", sourceEntity.getName(), sourceEntity.getLabel());
            List<Relationship> startEntityRefRelationships = sourceEntity.getReferencingRelationships();
            List<Relationship> startEntityRelationships = sourceEntity.getRelationships();
            
            debug("Found %d start entity reference relationships.", startEntityRefRelationships != null ? startEntityRefRelationships.size() : 0);
            debug("Found %d start entity  relationships.", startEntityRelationships != null ? startEntityRelationships.size() : 0 );
            
            // Both calls add all of the current entity's relationships to trackRelationships. When
            // getNextEntity then runs, its first two lookups on this entity find nothing new, and
            // the next step is taken from one of these neighbours.
            List<Entity> srcChildEntities = getEntities(startEntityRefRelationships, sourceEntity, trackRelationships);
            List<Entity> srcParentEntities = getEntities(startEntityRelationships, sourceEntity, trackRelationships);
            
            debug("Found %d source child entities.", srcChildEntities.size());
            debug("Found %d source parent entities.", srcParentEntities.size());
            
            // srcSearchEntities is the same list object as srcChildEntities, so addAll extends
            // that list with the parents and the combined list is what gets searched.
            List<Entity> srcSearchEntities = srcChildEntities;
            srcSearchEntities.addAll(srcParentEntities);
 
            if (!pathEntities.contains(sourceEntity)) {
                debug("Adding source entity to path entities list.");
                pathEntities.add(sourceEntity);
            } else {
                debug("Source entity already on path entities list.");
            }
            
            // The match is by name, and the entity returned comes from the source-side list.
            Entity foundEntity = findCommonEntity(srcSearchEntities, tgtChildEntities);
 
            if (foundEntity == null) {
                
                debug("foundEntity is NULL");
                
                // When it steps through a neighbour, getNextEntity also appends that neighbour and
                // the new entity to pathEntities, so the path records every hop taken.
                Entity nextEntity = getNextEntity(sourceEntity, pathEntities, srcSearchEntities, trackRelationships);
                
                if (nextEntity != null) {
                    
                    debug("Next entity is not null. Setting source entity to %s (%s).", nextEntity.getName(), nextEntity.getLabel());
                    
                    sourceEntity = nextEntity;
                    continue;
                } else {
                    debug("Next entity is null. Breaking out of loop.");
                    break;
                }
            } else {
                debug("Found Entity is %s (%s).", foundEntity != null ? foundEntity.getName() : "<null>", foundEntity != null ? foundEntity.getLabel() : "<null>");
                // The chain length counts the walked path, the shared entity and the target. For
                // example, source A, shared neighbour C and target T give [A, C, T], size 3.
                pathEntities.add(foundEntity);
                pathEntities.add(targetEntity);

                debug("pathCount = %d, pathEntities.size() = %d.", pathCount, pathEntities.size());
                
                // The strict comparison keeps the first chain when a later one has the same
                // length.
                if (pathEntities.size() < pathCount) {
                    debug("Setting pathCount to size.");
                    pathCount = pathEntities.size();
                    // tables is replaced wholesale, so its earlier contents are discarded once any
                    // chain is accepted here.
                    tables.clear();
                    tables.addAll(pathEntities);
                }
            }
            
            // A chain found directly from the original entity cannot be bettered, so the search
            // stops. Otherwise it restarts from the original entity with a cleared path while
            // keeping the used relationships.
            if (sourceEntity == originalEntity) {
                debug("Source Entity is the same as the original entity");
                break;
            } else {
                debug("Setting Source Entity to %s (%s).", originalEntity != null ? originalEntity.getName() : "<null>", originalEntity != null ? originalEntity.getLabel() : "<null>");
                sourceEntity = originalEntity;
                pathEntities.clear();
            }
            
            // Stops if no relationship was recorded at all, as when neither the target nor any
            // visited entity has relationships.
            if (trackRelationships.isEmpty()) {
                debug("trackRelationships was empty. Breaking out of loop.");
                break;
            }
        } // while (true) 
        
    }

    /**
     * Picks the next entity to walk to. It tries an untracked referencing relationship of entity
     * first, then an untracked own relationship, then untracked relationships of each entry in
     * srcChilds in order. Each successful lookup marks its relationship as used. Returns null when
     * every candidate relationship has been used.
     */
    private Entity getNextEntity(Entity entity, List<Entity> pathEntities, List<Entity> srcChilds, List<Relationship> trackRelationships) {

        List<Relationship> refRelationships = entity.getReferencingRelationships();
        
        Entity unvisitedEntity = getUnvisitedEntity(entity, trackRelationships, refRelationships);
        if (unvisitedEntity != null)
            return unvisitedEntity;
        
        List<Relationship> relationships = entity.getRelationships();
        
        unvisitedEntity = getUnvisitedEntity(entity, trackRelationships, relationships);
        if (unvisitedEntity != null)
            return unvisitedEntity;
        

        // An empty neighbour list is rebuilt from entity's relationships using fresh tracking
        // lists, so the rebuild marks nothing as used. The reassignment is local and does not
        // touch the caller's list.
        if (srcChilds.isEmpty()) {
            srcChilds = getEntities(refRelationships, entity, new ArrayList<Relationship>());
            List<Entity> srcParentEntities = getEntities(relationships, entity, new ArrayList<Relationship>());
            srcChilds.addAll(srcParentEntities);
        }
        
        for (Entity child : srcChilds) {
            refRelationships = child.getReferencingRelationships();

            unvisitedEntity = getUnvisitedEntity(child, trackRelationships, refRelationships);
            if (unvisitedEntity != null) {
                // The neighbour is added only if absent, but the reached entity is always
                // appended, so pathEntities can hold it twice if it was already there.
                if (!pathEntities.contains(child))
                    pathEntities.add(child);
                pathEntities.add(unvisitedEntity);
                return unvisitedEntity;
            }

            relationships = child.getRelationships();
            unvisitedEntity = getUnvisitedEntity(child, trackRelationships, relationships);
            if (unvisitedEntity != null) {
                if (!pathEntities.contains(child))
                    pathEntities.add(child);            
                pathEntities.add(unvisitedEntity);
                return unvisitedEntity;
            }            
        }
        
        return null;

    }

    /**
     * Returns the far end of the first relationship in the list that is not yet tracked, checking
     * the child end before the parent end by name, and marks that relationship as tracked. A
     * self-referencing relationship, whose two ends both carry entity's name, is skipped without
     * being tracked. Returns null when no relationship qualifies.
     */
    private Entity getUnvisitedEntity(Entity entity,List<Relationship> trackRelationships,List<Relationship> relationships) {
        for (Relationship relationship : relationships) {
            if (!trackRelationships.contains(relationship)) { 
                
                Entity childEntity = relationship.getChildEnd().getEntity();
                Entity parentEntity = relationship.getParentEnd().getEntity();
                
                if (!childEntity.getName().equals(entity.getName()) ) {
                    trackRelationships.add(relationship);
                    return childEntity;
                } 
                
                if (!parentEntity.getName().equals(entity.getName())) {
                    trackRelationships.add(relationship);
                    return parentEntity;
                }
                                
                 
            }
        }
        return null;
    }
    
    /**
     * Nested scan that returns the first source entity, in list order, whose name equals the name
     * of any target entity. Returns null when the lists share no name or either list is empty.
     */
    protected Entity findCommonEntity(List<Entity> sourceEntities, List<Entity> targetEntities) {

        for (Entity sourceEntity : sourceEntities) {
            for (Entity targetEntity : targetEntities) {
                if (sourceEntity.getName().equals(targetEntity.getName())) {
                    return sourceEntity;
                }
            }
        }
        return null;
    }

    /**
     * Direct neighbours of entity: children reached through referencing relationships come first,
     * then parents reached through its own relationships. An entity linked by several
     * relationships appears once per relationship, and all of entity's relationships are recorded
     * in trackRelationships.
     */
    private List<Entity> getEntities(Entity entity, List<Relationship> trackRelationships) {

        List<Relationship> selectCriteriaEntityRefRelationships = entity.getReferencingRelationships();
        List<Relationship> selectCriteriaEntityRelationships = entity.getRelationships();    
       
        List<Entity> childEntities = getEntities(selectCriteriaEntityRefRelationships, entity, trackRelationships);
        List<Entity> parentEntities = getEntities(selectCriteriaEntityRelationships, entity, trackRelationships);
        childEntities.addAll(parentEntities);

        return childEntities;
    }
    
    /**
     * For each relationship, adds every end whose entity name differs from checkEntity's name. A
     * relationship that touches checkEntity contributes one entity, a self-reference contributes
     * none, and one that does not touch it contributes both ends. Every relationship is recorded
     * once in trackRelationships, whether or not it yields an entity.
     */
    protected List<Entity> getEntities(List<Relationship> relationships, Entity checkEntity, List<Relationship> trackRelationships) {

        final List<Entity> entities = new ArrayList<Entity>();
        
        for (Relationship relationship : relationships)  {
            
              RelationshipEnd childEnd = relationship.getChildEnd();
              RelationshipEnd parentEnd = relationship.getParentEnd();
              
              Entity childEntity = childEnd.getEntity();
              Entity parentEntity = parentEnd.getEntity();
              
              if (!childEntity.getName().equals(checkEntity.getName())) {
                  entities.add(childEntity);
              }
              
              if (!parentEntity.getName().equals(checkEntity.getName())) {
                  entities.add(parentEntity);
              }

              // The contains check keeps trackRelationships free of repeats when the same
              // relationship reaches this method more than once.
              if (!trackRelationships.contains(relationship)) {
                  trackRelationships.add(relationship);
              }
                  
        }
        
        return entities;
    }

    /**
     * Builds one pair from the key names of the two ends of a single relationship. It adds the
     * pair only when both names are non-null, the list is non-null and an equal pair is not
     * already present.
     */
    protected void findRelationshipKeys(Relationship relationship, ArrayList<ExpressionPair> expressionPairs) {

        RelationshipEnd childEnd = relationship.getChildEnd();
        String childKey = getKeyName(childEnd);

        RelationshipEnd parentEnd = relationship.getParentEnd();
        String parentKey = getKeyName(parentEnd);

        if (childKey != null && parentKey != null) {
            if (expressionPairs != null) {
                ExpressionPair expressionPair = new ExpressionPair(childKey, childEnd, parentKey, parentEnd);
                if (!expressionPairs.contains(expressionPair))
                    expressionPairs.add(expressionPair);
            }
        }
    }

    /**
     * Collects join pairs from every relationship touching any listed entity, whether the entity
     * is the referenced side or the referencing side. Because addExpressionPair accepts a
     * relationship when either end is in the list, pairs can reach one hop beyond it. The WHERE
     * builders later write only pairs whose two reported ends are both in their entity list.
     */
    protected void findRelationshipKeys(List<Entity> entities, ArrayList<ExpressionPair> expressionPairs) {

        for (Entity entity:entities) {
            
            List<Relationship> refRelationships = entity.getReferencingRelationships();
            
            for (Relationship relationship:refRelationships) {
                addExpressionPair(entities, relationship, expressionPairs);
            }
            
            List<Relationship> relationships = entity.getRelationships();
            for (Relationship relationship:relationships) {
                addExpressionPair(entities, relationship, expressionPairs);
            }
        }
    }

    /**
     * Turns one relationship into column equalities by position: the i-th attribute of the child
     * end's key is paired with the i-th attribute of the parent end's key, for as many positions
     * as the parent key has. The child key therefore needs at least that many attributes. Example:
     * child ORDERS key (CUST_ID) and parent CUSTOMER key (ID) yield the pair ORDERS"."CUST_ID and
     * CUSTOMER"."ID.
     */
    protected void addExpressionPair(List<Entity> entities, Relationship relationship, ArrayList<ExpressionPair> expressionPairs) {

        RelationshipEnd childEnd = relationship.getChildEnd();

        Key childKey = childEnd.getKey();
        List<Attribute> foreignKeyAttributes = childKey.getAttributes();

        RelationshipEnd parentEnd = relationship.getParentEnd();
        Key parentKey = parentEnd.getKey();
        List<Attribute> primaryKeyAttributes = parentKey.getAttributes();

        for (int index = 0; index < primaryKeyAttributes.size(); index++) {
                    
             Attribute foreignKeyAttribute = foreignKeyAttributes.get(index);
             // The embedded quote-dot-quote sequence lets appendFullyQualifiedTableName quote the
             // string as a table name and still produce a quoted column. With schema S and quoting
             // on, ORDERS"."CUST_ID becomes "S"."ORDERS"."CUST_ID".
             String childKeyName = new StringBuilder(String.valueOf(foreignKeyAttribute.getEntity().getName())).append("\".\"").append(StatementPlanUtils.getOriginalName(foreignKeyAttribute)).toString();
            
            Attribute primaryKeyAttribute = primaryKeyAttributes.get(index);
            String parentKeyName = new StringBuilder(String.valueOf(primaryKeyAttribute.getEntity().getName())).append("\".\"").append(StatementPlanUtils.getOriginalName(primaryKeyAttribute)).toString();
                            
            if (childKey != null && parentKey != null) {
                // A pair is kept when either end's entity is in the list, and the contains check
                // skips one already collected.
                if (entities.contains(childEnd.getEntity()) || entities.contains(parentEnd.getEntity())) {
                    ExpressionPair expressionPair = new ExpressionPair(childKeyName, childEnd, parentKeyName, parentEnd);
                    if (!expressionPairs.contains(expressionPair))
                        expressionPairs.add(expressionPair);
                }
            }
       
        }
    }

    /**
     * Returns every entity reachable by following referencing relationships to their child ends,
     * in depth-first order.
     */
    protected List<Entity> getChildren(Entity entity) {

        List<Entity> childs = new ArrayList<Entity>();
        findChildren(entity, childs);
        return childs;
    }

    /**
     * The contains check before recursing stops cycles: an entity already collected is neither
     * added again nor explored, so the recursion ends on cyclic schemas. The starting entity
     * itself is included only if a cycle leads back to it.
     */
    protected  void findChildren(Entity entity, List<Entity> childs) {

        List<Relationship> relationships = entity.getReferencingRelationships();

        for (Relationship relationship : relationships) {

            RelationshipEnd childEnd = relationship.getChildEnd();
            Entity childEntity = childEnd.getEntity();

            if (!childs.contains(childEntity)) {
                childs.add(childEntity);
                findChildren(childEntity, childs);
            }
        }
    }

    /**
     * Returns every ancestor reachable through the entity's own relationships to their parent
     * ends, depth-first, with the same cycle guard as findChildren.
     */
    protected List<Entity> getParents(Entity entity) {

        List<Entity> entities = new ArrayList<Entity>();
        findParents(entity, entities);
        return entities;
    }

    protected void findParents(Entity entity, List<Entity> entities) {

        List<Relationship> relationships = entity.getRelationships();

        for (Relationship relationship : relationships) {

            RelationshipEnd parentEnd = relationship.getParentEnd();
            Entity parentEntity = parentEnd.getEntity();

            if (!entities.contains(parentEntity)) {
                entities.add(parentEntity);
                findParents(parentEntity, entities);  
            }
        }
    }

    /**
     * Writes the FROM list for a table. The table itself is always written. Only when the mapping
     * holds a non-empty list for it are the other tables added: every entity from every mapping
     * entry, keys in sorted order, except those whose original name equals tableName. Names
     * repeated across entries are written again. Example, with original names equal to entity
     * names and quoting with schema S: ORDERS with mapping {CUSTOMER: [ORDERS], ORDERS: [ITEMS]}
     * gives "S"."ORDERS", "S"."ITEMS".
     */
    private void buildFromClause(boolean quotesOnFQTableName, boolean quotesOnColumnName, StringBuilder builder, Map<String, List<Entity>> mappedRelatedEntities, String tableName) {

        debug("building From Clause for table %s .", tableName);
        
        appendFullyQualifiedTableName(builder, tableName, quotesOnFQTableName);
        
        List<Entity> entityList = mappedRelatedEntities.get(tableName);
        // The table name has already been written, so returning here leaves a single-table FROM
        // list.
        if (tableName == null || (entityList == null || entityList.isEmpty())) {
            return;
        }
        
        // TreeSet sorts the keys so the table order in the generated SQL is stable from run to
        // run.
        Set<String> set = new TreeSet<String>(mappedRelatedEntities.keySet());

        String entityName;
        
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
            
            entityName = iterator.next();
            
            List<Entity> entities = mappedRelatedEntities.get(entityName);
            
            for (Entity entity : entities) {
                
                String originalTableName = StatementPlanUtils.getOriginalName(entity);
                
                if (tableName.equals(originalTableName)) 
                    continue;
              
                builder.append(", ");
                
                appendFullyQualifiedTableName(builder, originalTableName, quotesOnFQTableName);
            }
        }
        
        debug("Final From Clause for table %s is '%s'.", tableName, builder.toString());
    }
    
    /**
     * Writes the FROM list inside an EXISTS subquery. Unlike buildFromClause, it omits the outer
     * table, and it de-duplicates and sorts the original names within each mapping entry before
     * writing them. Nothing is written when tableName has no non-empty entry.
     */
    private void buildFromClauseForExistsClause(boolean quotesOnFQTableName, boolean quotesOnColumnName, StringBuilder builder, Map<String, List<Entity>> mappedRelatedEntities, String tableName) {

        debug("building FromClauseForExistsClause for table %s .", tableName);
        
        List<Entity> entityList = mappedRelatedEntities.get(tableName);
        
        if (tableName == null || (entityList == null || entityList.isEmpty())) {
            return;
        }
        
        Set<String> set = new TreeSet<String>(mappedRelatedEntities.keySet());

        String entityName;
        
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
            
            // count is reset for every mapping entry, so the comma is written only between names
            // that come from the same entry.
            int count = 0;
            Set<String> originalTableNames = new TreeSet<String>();
            
            entityName = iterator.next();
            
            List<Entity> entities = mappedRelatedEntities.get(entityName);
            
            for (Entity entity : entities) {
                
                String originalTableName = StatementPlanUtils.getOriginalName(entity);
                originalTableNames.add(originalTableName);
            }
           
            for (String t : originalTableNames) {
            
                if (tableName.equals(t)) 
                    continue;
              
                // The first name written for an entry gets no leading separator.
                if (count > 0) {
                    builder.append(", ");
                } 
                
                appendFullyQualifiedTableName(builder, t, quotesOnFQTableName);    
                
                count ++;
            }
         }
        
        debug("Final From Clause for table %s is '%s'.", tableName, builder.toString());
    }

    /**
     * FROM list for the EXISTS subquery when the start table carries no criteria. It writes the
     * table itself, then the entities in the table's own mapping entry only, skipping any whose
     * original name equals tableName.
     */
    private void buildFromClauseForJoinForExistsClause(boolean quotesOnFQTableName, boolean quotesOnColumnName, StringBuilder builder, Map<String, List<Entity>> mappedRelatedEntities, String tableName) {

        debug("building From Clause for Join for table %s .", tableName);
        
        appendFullyQualifiedTableName(builder, tableName, quotesOnFQTableName);
        
        List<Entity> entities = mappedRelatedEntities.get(tableName);
        
        if (entities != null && !entities.isEmpty()) {
        
            for (Entity entity : entities) {
                
                String originalTableName = StatementPlanUtils.getOriginalName(entity);
                
                if (tableName.equals(originalTableName)) 
                    continue;
              
                builder.append(", ");
                
                appendFullyQualifiedTableName(builder, originalTableName, quotesOnFQTableName);
            }
        }
        
        debug("Final From Clause for Join For Exists Clause for table %s is '%s'.", tableName, builder.toString());
    }
    
    /**
     * Appends the WHERE part for one statement and reports whether a WHERE keyword was written.
     * The referenced-table clause is tried first. Because of the short-circuit or, the
     * related-table clause is built only when the first one wrote nothing, so the two never both
     * emit WHERE.
     */
    private boolean buildWhereClause(StringBuilder builder, String tableName, ArrayList<ExpressionPair> expressionPairs, Map<String, List<Entity>> mappedRelatedEntities, boolean quotesOnColumnName, boolean quotesOnFQTableName) {
        boolean wasWhereClauseAdded = false;
        
        debug("Building where clause for table %s .", tableName);
        
        wasWhereClauseAdded = buildWhereClauseForReferencedTables(builder, tableName, mappedRelatedEntities, quotesOnColumnName, quotesOnFQTableName);
        wasWhereClauseAdded = wasWhereClauseAdded || buildWhereClauseForRelatedTables(builder, tableName, expressionPairs, mappedRelatedEntities, quotesOnColumnName, quotesOnFQTableName);
        
        debug("Final Where Clause for table %s is '%s'.", tableName, builder.toString());
        
        return wasWhereClauseAdded;
    }

    /**
     * Writes one of two shapes of WHERE. With no mapping entry for the table, it filters the table
     * directly by its own filter criteria and freeform SQL. With a non-empty entry and collected
     * pairs, it writes the join equalities inside the EXISTS subquery started by
     * buildFirstSelectStatement, then the criteria of each criteria table in the entry inside a
     * parenthesised group, and finally the closing parentheses.
     */
    private boolean buildWhereClauseForRelatedTables(StringBuilder builder, String tableName, ArrayList<ExpressionPair> expressionPairs, Map<String, List<Entity>> mappedRelatedEntities, boolean quotesOnColumnName, boolean quotesOnFQTableName) {
        boolean wasWhereClauseAdded = false;
        
        debug("Building where clause for related tables for table %s", tableName);
        
        List<Entity> entityList = mappedRelatedEntities.get(tableName);
        
        // A null entry means the table has no mapping entry. An empty list skips both branches and
        // writes nothing.
        if (entityList == null) {
            if (this.filterCriteriaList.containsKey(tableName)) {
                List<String> criteriaList = this.filterCriteriaList.get(tableName);
                
                builder.append(" WHERE ");
                wasWhereClauseAdded = true;
                
                boolean isInitialItemInCriteriaList = true;
                // Uses the per-table operator first, then the class-wide conditionalOperator, then
                // AND, so criteria are ANDed unless an operator is configured.
                ConditionalOperator attributeConditionalOperator = this.attributeOperatorMap.get(tableName);
                
                if (attributeConditionalOperator == null)
                attributeConditionalOperator = this.conditionalOperator != null ? this.conditionalOperator : ConditionalOperator.AND;
                                
                // The operator is written before every criterion except the first. For example,
                // criteria "A = 1" and "B = 2" on table T with OR, schema S and quoting give
                // "S"."T".A = 1  OR "S"."T".B = 2 .
                for (String criteria : criteriaList) {
                    if (!isInitialItemInCriteriaList) {
                        switch (attributeConditionalOperator) {
                          case OR:
                            builder.append(" OR ");
                            break;
                          case AND:
                          default:
                            builder.append(" AND ");
                            break;
                        }
                    }
                    
                    appendFullyQualifiedTableName(builder, tableName, quotesOnColumnName);
                    builder.append(".");
                    builder.append(criteria);
                    builder.append(" ");
                    
                    isInitialItemInCriteriaList = false;
                }
            }
            
            // Freeform SQL is joined with AND after the filter criteria, or opens the WHERE itself
            // when there were none.
            if (this.freeformSqlWhereClauseMap.containsKey(tableName)) {
              if (!wasWhereClauseAdded) {
                builder.append(" WHERE ");
              } else {
                builder.append(" AND ");
              }
              appendFreeformSqlToWhereClauseForTableName(builder, tableName, quotesOnColumnName);
            }
            
        } 
        
        ConditionalOperator attributeOperator = null;
        
        // A non-null but empty entry, or no collected pairs, writes nothing here and leaves the
        // result false.
        if (entityList != null && !entityList.isEmpty() && expressionPairs.size() > 0) {
            builder.append(" WHERE ");
            wasWhereClauseAdded = true;
            int i = 1;
            
            // The table's own entity is appended to the mapped list itself, not a copy. This lets
            // the join test below match pairs that touch this table, and the mapping entry keeps
            // the extra element afterwards.
            entityList.add(findEntity(tableName));
            
            for (ExpressionPair expressionPair : expressionPairs) {
                // Only pairs whose two reported ends are both in the list become equalities. The
                // first is preceded by a space, later ones by " AND ".
                if (entityList.contains(expressionPair.getOneEnd()) && entityList.contains(expressionPair.getTwoEnd())) {
                    builder.append(" ");
                    if (i > 1)
                        builder.append("AND ");
                    appendFullyQualifiedTableName(builder, expressionPair.getPartOne(), quotesOnFQTableName);
                    builder.append(" = ");
                    appendFullyQualifiedTableName(builder, expressionPair.getPartTwo(), quotesOnFQTableName);
                    i++;
                }
            }
            
            boolean needExistsClause = false;
            
            // Criteria go into a separate buffer because they are kept only if at least one
            // criteria table is in the entry; otherwise just the EXISTS parenthesis is closed.
            StringBuilder subBuilder = new StringBuilder();
            
            // Sorted union of the table names carrying filter or freeform criteria, so the order
            // of the groups is stable.
            Set<String> entitiesWithCriteria = new TreeSet<String>(this.filterCriteriaList.keySet());
            entitiesWithCriteria.addAll(this.freeformSqlWhereClauseMap.keySet());
            
            Iterator<String> iterator = entitiesWithCriteria.iterator();
            // The group opens with the entity operator, for example " AND ( ", whenever any table
            // has criteria, even if none of them turns out to be in the entry.
            if (entitiesWithCriteria.size() > 0) {
                subBuilder.append(" ");
                subBuilder.append(this.conditionalEntityOperator);
                subBuilder.append(" ( ");
            }
            
            int j = 1;
            
            while (iterator.hasNext()) {
                
                String itemName = iterator.next();
                
                // Criteria tables outside this entry contribute nothing to the group.
                if (!entityList.contains(findEntity(itemName)))
                    continue;
                
                needExistsClause = true;
                
                if (this.filterCriteriaList.containsKey(itemName)) {
                
                    List<String> criteriaList = this.filterCriteriaList.get(itemName);
                    
                    // With several criteria tables, their criteria are joined by the entity-level
                    // operator. With exactly one, they use its per-table operator, then
                    // conditionalOperator, then AND.
                    if (entitiesWithCriteria.size() > 1) {
                       attributeOperator = this.conditionalEntityOperator != null ? this.conditionalEntityOperator : ConditionalOperator.AND; 
                    } else {
                        attributeOperator = this.attributeOperatorMap.get(itemName);
                        if (attributeOperator == null)
                        attributeOperator = this.conditionalOperator != null ? this.conditionalOperator : ConditionalOperator.AND;
                    }
                    
                   
                    // Criteria of different tables are joined by AND unless the buffer already
                    // ends with it.
                    if (j > 1 && !subBuilder.toString().endsWith(" AND "))
                        subBuilder.append(" AND ");
                   
                    // Each criterion is followed by the operator, and the trailing one is cut off
                    // afterwards. Criteria "A = 1" and "B = 2" with an operator printing as AND
                    // first give ...A = 1 AND ...B = 2 AND ; deleting from the last AND leaves
                    // ...B = 2 .
                    for (String criteria : criteriaList) {
                        
                        appendFullyQualifiedTableName(subBuilder, itemName, quotesOnColumnName);
                        subBuilder.append(".");
                        subBuilder.append(criteria);
                        subBuilder.append(" ");
                        subBuilder.append(attributeOperator);
                        subBuilder.append(" ");
                                    
                    }
                    
                    if (attributeOperator != null)
                        subBuilder.delete(subBuilder.lastIndexOf(attributeOperator.toString()), subBuilder.length());            
                    
                }
                
                // A table with both kinds of criteria gets AND between its filter criteria and its
                // freeform SQL.
                if (this.filterCriteriaList.containsKey(itemName) && this.freeformSqlWhereClauseMap.containsKey(itemName)) {
                  subBuilder.append("AND ");
                }
                
                appendFreeformSqlToWhereClauseForTableName(subBuilder, itemName, quotesOnColumnName);               
                
                // Every processed table ends with " AND "; the one left by the last table is
                // removed after the loop.
                subBuilder.append(" AND ");
                
                j++;
            }
                   
            // Removes the trailing " AND " left by the last table processed.
            if (j > 1 && subBuilder.toString().endsWith(" AND "))
                subBuilder.delete(subBuilder.lastIndexOf(" AND "), subBuilder.length());
            
            // Two parentheses are written: one closes the criteria group opened above, and one
            // closes the EXISTS opened by buildFirstSelectStatement.
            if (entitiesWithCriteria.size() > 0) {
                subBuilder.append("))");
            }
            
            // Without any matching criteria table the buffered group is dropped, so its opener
            // never reaches the SQL and only the EXISTS parenthesis is closed.
            if (needExistsClause) {
                builder.append(subBuilder.toString());
            } else {
                // Closes the EXISTS ( opened by buildFirstSelectStatement.
                builder.append(")");
            }
        }
        
        debug("Final Where Clause for related tables for table %s is '%s'.", tableName, builder.toString());
        
        return wasWhereClauseAdded;
    }
    
    /**
     * Same two shapes as buildWhereClauseForRelatedTables, but without the criteria group or the
     * freeform SQL. With no mapping entry, it writes the table's filter criteria joined by its
     * operator. With a non-empty entry and pairs, it writes only the join equalities. Closing the
     * EXISTS parenthesis is left to the caller.
     */
    private boolean buildPlainWhereClauseForRelatedTables(StringBuilder builder, String tableName, ArrayList<ExpressionPair> expressionPairs, Map<String, List<Entity>> mappedRelatedEntities, boolean quotesOnColumnName, boolean quotesOnFQTableName) {
        
        debug("Building plain where clause for related tables for table %s .", tableName);
        
        boolean addedWhereClause = false;
        
        List<Entity> entityList = mappedRelatedEntities.get(tableName);
        
        if (entityList == null) {
            
            if (this.filterCriteriaList.containsKey(tableName)) {
                
                List<String> criteriaList = this.filterCriteriaList.get(tableName);
                
                ConditionalOperator attributeConditionalOperator = this.attributeOperatorMap.get(tableName);
                
                if (attributeConditionalOperator == null)
                attributeConditionalOperator = this.conditionalOperator != null ? this.conditionalOperator : ConditionalOperator.AND;
                    
                boolean isInitialItemInCriteriaList = true;
                
                builder.append(" WHERE ");
                addedWhereClause = true;
                
                for (String criteria : criteriaList) {                    
                    
                    if (!isInitialItemInCriteriaList) {
                        switch (attributeConditionalOperator) {
                            case OR:
                            builder.append(" OR ");
                            break;
                            case AND:
                            default:
                            builder.append(" AND ");
                            break;
                        }
                    } 
                    
                    appendFullyQualifiedTableName(builder, tableName, quotesOnColumnName);
                    builder.append(".");
                    builder.append(criteria);
                    builder.append(" ");              
                    
                    isInitialItemInCriteriaList = false;
                }
            }

        } else {
            
             if (!entityList.isEmpty() && expressionPairs.size() > 0) {
                    
                builder.append(" WHERE ");
                addedWhereClause = true;

                int i = 1;
                // As in buildWhereClauseForRelatedTables, the table's own entity is appended to
                // the mapped list in place so that pairs touching it pass the test below.
                entityList.add(findEntity(tableName));
                
                for (ExpressionPair expressionPair : expressionPairs) {
                    if (entityList.contains(expressionPair.getOneEnd()) && entityList.contains(expressionPair.getTwoEnd())) {
    
                        builder.append(" ");
                        if (i > 1)
                            builder.append("AND ");
                        appendFullyQualifiedTableName(builder, expressionPair.getPartOne(), quotesOnFQTableName);
                        builder.append(" = ");
                        appendFullyQualifiedTableName(builder, expressionPair.getPartTwo(), quotesOnFQTableName);
                        i++;
                    }
                }
                
             }
          }
        
        debug("Final plain where Clause for related tables for table %s is '%s'.", tableName, builder.toString());
        return addedWhereClause;
    }
    
    /**
     * Filters a table directly by its own criteria when the table is one of the referenced
     * entities and has filter or freeform criteria. The sorted key loop acts only on the key equal
     * to tableName, so its body runs at most once. Filter criteria are joined by the table's
     * operator and the trailing operator is trimmed; freeform SQL follows, joined by AND when both
     * kinds exist.
     */
    private boolean buildWhereClauseForReferencedTables(StringBuilder builder, String tableName, Map<String, List<Entity>> mappedRelatedEntities, boolean quotesOnColumnName, boolean quotesOnFQTableName) {

        boolean wasWhereClauseAdded = false;

        boolean hasFilterCriteria = this.filterCriteriaList.containsKey(tableName);
        boolean hasFreeformCriteria = this.freeformSqlWhereClauseMap.containsKey(tableName);

        debug("Building where clause for referenced tables for table %s .", tableName);
        
        ConditionalOperator attributeOperator = null;
        
        // findEntity turns the name into an entity for the contains test; a table whose entity is
        // not among referencedEntities gets no clause here.
        if ((hasFilterCriteria || hasFreeformCriteria) && this.referencedEntities != null && this.referencedEntities.contains(findEntity(tableName))) {
            
            builder.append(" WHERE ");
            wasWhereClauseAdded = true;
            
            Set<String> set = new TreeSet<String>(this.filterCriteriaList.keySet());
            set.addAll(this.freeformSqlWhereClauseMap.keySet());
            
            Iterator<String> iterator = set.iterator();
            
            while (iterator.hasNext()) {
                
                String itemName = iterator.next();
                
                if (itemName.equals(tableName)) {
                
                    attributeOperator = this.attributeOperatorMap.get(itemName);
                    
                    if (attributeOperator == null)
                       attributeOperator = this.conditionalOperator != null ? this.conditionalOperator : ConditionalOperator.AND;
                   
                    if (hasFilterCriteria) {
                    List<String> criteriaList = this.filterCriteriaList.get(itemName);
                    for (String criteria : criteriaList) {
                        
                        appendFullyQualifiedTableName(builder, itemName, quotesOnColumnName);
                        builder.append(".");
                        builder.append(criteria);
                        builder.append(" ");
                        builder.append(attributeOperator);
                        builder.append(" ");
                                    
                    }
                    
                    if (attributeOperator != null) {
                        int operatorPos = builder.lastIndexOf(attributeOperator.toString());
                        // The -1 guard leaves the buffer intact when the operator text is not
                        // found.
                        if (operatorPos != -1)
                            builder.delete(operatorPos, builder.length());  
                    }
                    } 
                    
                    if (hasFilterCriteria && hasFreeformCriteria) {
                      builder.append("AND ");
                    }

                    appendFreeformSqlToWhereClauseForTableName(builder, itemName, quotesOnColumnName);
                }
            }
        }
    
        debug("Final where clause for referenced tables for table %s is '%s'.", tableName, builder.toString());
      
        return wasWhereClauseAdded;
    }

    /**
     * True when the entity's name has filter criteria, freeform SQL or both.
     */
    private boolean evaluateSelectionCriteria(Entity entity) {
            
        if (!this.filterCriteriaList.containsKey(entity.getName()) && !this.freeformSqlWhereClauseMap.containsKey(entity.getName()))
            return false;

        return true;
    }
    
    /**
     * True when entity is an ancestor, through parent relationships, of any table that carries
     * criteria. Either this or evaluateSelectionCriteria being true sends
     * buildSelectionCriteriaStatement down its per-table path.
     */
    private boolean isParentOfCriteriaEntity(Entity entity) {
        
        Set<String> keySet = new TreeSet<String>(this.filterCriteriaList.keySet());
        keySet.addAll(this.freeformSqlWhereClauseMap.keySet());
        
        Iterator<String> iterator = keySet.iterator();
        String objectName;
        
        while(iterator.hasNext()) {
            objectName = iterator.next();
            
            Entity criteriaEntity = findEntity(objectName);
            
            List<Entity> parentsOfCriteriaEntity = getParents(criteriaEntity);
            if (parentsOfCriteriaEntity.contains(entity))
                return true;
        }

        return false;
    }
    
    /**
     * Chooses which tables' criteria should restrict entity. A criteria table other than entity is
     * examined directly if it is a direct neighbour of entity, shares no ancestor with it, or is
     * the start table. It is then chosen when entity descends from it and it is in
     * allLinkedEntities, or else when it has descendants that exclude entity. In every other case
     * the shared ancestors are chosen in its place. Repeats are suppressed.
     */
    private List<Entity> evaluateEntity(List<Entity> allLinkedEntities, List<Entity> childsOfStartEntity, Entity entity) {
        
        List<Entity> criteriaEntities = new ArrayList<Entity>();
        // startEntity is used only to test, by name, whether a criteria table is the start table.
        Entity startEntity = findStartTable();
        
        List<Entity> parentsOfEntity = getParents(entity);
        
        Set<String> keySet = new TreeSet<String>(this.filterCriteriaList.keySet());
        keySet.addAll(this.freeformSqlWhereClauseMap.keySet());
        
        Iterator<String> iterator = keySet.iterator();
        String objectName;
        
        while(iterator.hasNext()) {
            
            objectName = iterator.next();
            
            Entity criteriaEntity = findEntity(objectName);
            
            if (entity.getName().equals(criteriaEntity.getName())) 
                continue;

            // A fresh tracking list is passed because only the neighbour list is needed.
            List<Entity> allLinkedCriteriaEntities = getEntities(criteriaEntity, new ArrayList<Relationship>());

            List<Entity> parentsOfCriteriaEntity = getParents(criteriaEntity);
            
            // Ancestors shared by entity and the criteria table, in the criteria table's ancestor
            // order.
            List<Entity> overlappedEntities = findOverlappedEntity(parentsOfEntity, parentsOfCriteriaEntity);
            
            if (allLinkedCriteriaEntities.contains(entity) || overlappedEntities.isEmpty() || criteriaEntity.getName().equals(startEntity.getName())) {
                List<Entity> childrenOfCriteriaEntity = getChildren(criteriaEntity);
                
                if (childrenOfCriteriaEntity.contains(entity) && allLinkedEntities.contains(criteriaEntity)) {               
                    addCriteriaEntities(criteriaEntities, criteriaEntity);
                    continue;
                }
                
                if (!childrenOfCriteriaEntity.isEmpty() && !childrenOfCriteriaEntity.contains(entity)) {
                    addCriteriaEntities(criteriaEntities, criteriaEntity);
                }
            } else {
                // The shared ancestors stand in for the criteria table;
                // findCriteriaInRelatedEntities later links entity to each of them.
                for (Entity commonEntity : overlappedEntities) {
                    addCriteriaEntities(criteriaEntities, commonEntity);
                }
            }
        }

        return criteriaEntities;
    }

    /**
     * Intersection of the two lists in entityList's order, tested through contains and so through
     * Entity equality.
     */
    private List<Entity> findOverlappedEntity(List<Entity> lookUpEntities, List<Entity> entityList) {

        List<Entity> entities  = new ArrayList<Entity>();
        
        for (Entity entity : entityList) {
            if (lookUpEntities.contains(entity))
                entities.add(entity);
        }
        
        return entities;
    }

    /**
     * Adds entity only if absent, keeping the criteria list free of repeats.
     */
    private void addCriteriaEntities(List<Entity> criteriaEntityList, Entity entity) {
        if (!criteriaEntityList.contains(entity))
            criteriaEntityList.add(entity);
    }
    
    /**
     * Produces the plan used when any criteria exist. It gathers the table set from the start
     * table and the referenced entities, then takes one of two paths. If the start table has no
     * criteria and is no ancestor of a criteria table, one traversal from the start table maps
     * each table to a linked neighbour and collects all join pairs for every statement. Otherwise
     * each table is evaluated on its own: evaluateEntity chooses the criteria tables,
     * findCriteriaInRelatedEntities maps the linking entities, and buildWhereClause writes the
     * restriction.
     */
    public StatementPlan buildSelectionCriteriaStatement(boolean quotesOnFQTableName, boolean quotesOnColumnName) throws StatementBuilderException {
                        
        if (this.logicalModel == null) {
            throw new IllegalStateException("A logical model must be set");
        }
        if (this.startTable == null) {
            throw new IllegalStateException("A start table must be set");
        }
        
        DefaultStatementPlan statementPlan = new DefaultStatementPlan();
        statementPlan.setStatementPlanType(StatementPlanType.TABLE_BY_TABLE);
        
        Map<String, Entity> tables = new HashMap<String, Entity>();
        
        // A null result is reported as a start table missing from the model.
        Entity startEntity = findStartTable();
        
        if (startEntity == null) {
            throw new IllegalArgumentException("The start table was not found in the logical model");
        }
        
        tables.put(startEntity.getName(), startEntity);
        
        // Find related tables starting at start table.
        followRelatedEntities(tables, null, startEntity);
        
        findReferenceEntities(tables);
        
        // The start entity's direct neighbours plus the entity itself; evaluateEntity uses this
        // list when choosing criteria tables.
        List<Entity> allLinkedEntities = getEntities(startEntity, new ArrayList<Relationship>());
        allLinkedEntities.add(startEntity);
                
        List<Entity> childsOfStartEntity = getChildren(startEntity);
        
        if (!evaluateSelectionCriteria(startEntity) && !isParentOfCriteriaEntity(startEntity)) {
            
        	ArrayList<ExpressionPair> expressionPairs = new ArrayList<ExpressionPair>();
        	Map<String, List<Entity>> mappedRelatedEntities = new HashMap<String, List<Entity>>();
            // One traversal serves every table on this path, so the mapping and pairs are shared
            // across the loop below.
            this.traverseRelatedEntities(startEntity, mappedRelatedEntities, expressionPairs);
            
            // Sorted names give a stable statement order in the plan.
            Set<String> keySet = new TreeSet<String>(tables.keySet());
            Iterator<String> iterator = keySet.iterator();
            String tableName; 
            
            while (iterator.hasNext()) {
                tableName = iterator.next();
                
                Entity table = findEntity(tableName);
                
            	List<Attribute> columns = table.getAttributes();

                StringBuilder builder = new StringBuilder();
                
            	List<Entity> criteriaRelatedTables = mappedRelatedEntities.get(tableName);

                // No non-empty mapping entry means no join is needed: the table gets a plain
                // select, restricted only if it is a referenced entity with its own criteria.
                if (!mappedRelatedEntities.containsKey(tableName) || criteriaRelatedTables == null || (criteriaRelatedTables != null && criteriaRelatedTables.isEmpty())) {
                    
                    builder.append("SELECT ");
            	    builder.append(StatementPlanUtils.getListColumns(StatementType.SELECT, this.schemaName, tableName, columns, quotesOnColumnName));
            	    builder.append(" FROM ");
            	    
            	    buildFromClause(quotesOnFQTableName, quotesOnColumnName, builder, mappedRelatedEntities, tableName);
            	    
            	    buildWhereClauseForReferencedTables(builder, tableName, mappedRelatedEntities, quotesOnColumnName, quotesOnFQTableName);
                
                } else {
                	
                	// Tables with a mapping entry become SELECT columns FROM table WHERE EXISTS
                	// (SELECT * FROM table, linked tables WHERE joins ), with the subquery tying
                	// each row to its linked rows through the collected pairs.
                	List<Attribute> primaryKeyColumns = StatementPlanUtils.getPrimaryKeys(table);
                    
                    // Start table has no criteria and thus needs exists clause.
                    
                	buildFirstSelectStatement(quotesOnFQTableName, quotesOnColumnName, builder, table, columns, primaryKeyColumns);

                    builder.append("SELECT *");
                    builder.append(" FROM ");
                    
                    buildFromClauseForJoinForExistsClause(quotesOnFQTableName, quotesOnColumnName, builder, mappedRelatedEntities, tableName);

                    buildPlainWhereClauseForRelatedTables(builder, tableName, expressionPairs, mappedRelatedEntities, quotesOnColumnName, quotesOnFQTableName);
                    
                	// Close exists clause
                    builder.append(" )");
                }

                Statement statement = new DefaultStatement(builder.toString());
                statementPlan.addStatement(tableName, statement);
                
            }
        	
        	
        } else {
        
            Set<String> tableNames = new TreeSet<String>(tables.keySet());
            for (String tableName : tableNames) {
                
            	// The mapping and pairs are fresh for each table, so one table's linking entities
            	// and joins do not leak into another table's statement.
            	ArrayList<ExpressionPair> expressionPairs = new ArrayList<ExpressionPair>();
            	HashMap<String, List<Entity>> mappedRelatedEntities = new HashMap<String, List<Entity>>();
                
                Entity tableEntity = findEntity(tableName);
                // Criteria tables that should restrict this table, or the shared ancestors that
                // stand in for them.
                List<Entity> criteriaEntities = evaluateEntity(allLinkedEntities, childsOfStartEntity, tableEntity); 

                // With no criteria tables chosen, the mapping stays empty and the table gets a
                // plain select.
                if (!criteriaEntities.isEmpty()) { 
                    // Related tables to criteria tables.
                    findCriteriaInRelatedEntities(criteriaEntities, tableEntity, mappedRelatedEntities, expressionPairs);
                }
               
                List<Attribute> columns = tableEntity.getAttributes();
                
                StringBuilder builder = new StringBuilder();
                
                List<Entity> criteriaRelatedTables = mappedRelatedEntities.get(tableName);
                
                // A plain select here. buildWhereClause below still adds the table's own criteria
                // when it has no mapping entry at all.
                if (!mappedRelatedEntities.containsKey(tableName) || criteriaRelatedTables == null || (criteriaRelatedTables != null && criteriaRelatedTables.isEmpty())) {
                	builder.append("SELECT ");
                    builder.append(StatementPlanUtils.getListColumns(StatementType.SELECT, this.schemaName, tableName, columns, quotesOnColumnName));
                    builder.append(" FROM ");
                    
                    buildFromClause(quotesOnFQTableName, quotesOnColumnName, builder, mappedRelatedEntities, tableName);
                
                } else {
                	List<Attribute> primaryKeyColumns = StatementPlanUtils.getPrimaryKeys(tableEntity);
                    
                    // The EXISTS subquery's FROM list omits the outer table, so references to it
                    // in the join equalities refer to the outer row.
                    buildFirstSelectStatement(quotesOnFQTableName, quotesOnColumnName, builder, tableEntity, columns, primaryKeyColumns);

                    builder.append("SELECT *");
                    builder.append(" FROM ");
                    
                    buildFromClauseForExistsClause(quotesOnFQTableName, quotesOnColumnName, builder, mappedRelatedEntities, tableName);
                }
                
                // In the EXISTS branch this call supplies the join equalities, the criteria and
                // the closing parentheses.
                buildWhereClause(builder, tableName, expressionPairs, mappedRelatedEntities, quotesOnColumnName, quotesOnFQTableName);
                

                Statement statement = new DefaultStatement(builder.toString());
                statementPlan.addStatement(tableName, statement);
                
            }
            
        }
        
        return statementPlan;
    }
    
    /**
     * Fills the mapping entry for entity with the union of the entities linking entity to each
     * usable criteria table, and appends their join pairs. A criteria table is usable when it is
     * in relatedEntities or its name equals startTable. The entry is written even when nothing was
     * found, as an empty list. Its order is not defined because it comes from a HashSet.
     */
    public void findCriteriaInRelatedEntities(List<Entity> criteriaEntities, Entity entity, Map<String, List<Entity>> mappedRelatedEntities, ArrayList<ExpressionPair> expressionPairs) {

        List<Entity> childsEntities = getChildren(entity);
        Set<Entity> relatedEntities = new HashSet<Entity>();
        
        for (Entity criteriaEntity : criteriaEntities) {
	
            List<Entity> entities = new ArrayList<Entity>();
            if (isRelatedTable(criteriaEntity) || criteriaEntity.getName().equals(this.startTable)) {
                // Each criteria table gets its own chain list, so chains for different criteria
                // tables do not overwrite each other before they are merged.
                findEntityRelationships(childsEntities, entities, entity, criteriaEntity);
                // A compound-keyed table also brings in all of its direct neighbours.
                addCompoundKeysEntity(entities, entity);
                // Pairs come from every relationship touching the chain, with repeats skipped in
                // the shared list.
                findRelationshipKeys(entities, expressionPairs);
                
                relatedEntities.addAll(entities);
            }
            
        }
        
        List<Entity> nonDuplicatedEntities = new ArrayList<Entity>(relatedEntities);
        mappedRelatedEntities.put(entity.getName(), nonDuplicatedEntities);
    }

    /**
     * Starts a traversal with a fresh tracking list, so each relationship is followed at most once
     * across the whole recursion and cycles terminate.
     */
    public void traverseRelatedEntities(Entity entity, Map<String, List<Entity>> mappedRelatedEntities, ArrayList<ExpressionPair> expressionPairs) {

        List<Relationship> trackRelationships = new ArrayList<Relationship>();

        findRelatedEntities(entity, trackRelationships, mappedRelatedEntities, expressionPairs);
    }

    /**
     * Depth-first walk from entity: first down each untracked referencing relationship to its
     * child, then up each untracked own relationship to its parent. For every relationship
     * followed it collects the neighbour's join pairs, sets the mapping entry for entity to a
     * one-element list holding that neighbour, and recurses. Because put replaces the entry, an
     * entity with several untracked relationships ends up mapped to the neighbour of the last one
     * followed.
     */
    public void findRelatedEntities(Entity entity, List<Relationship> trackRelationships, Map<String, List<Entity>> mappedRelatedEntities, ArrayList<ExpressionPair> expressionPairs) {
        	
        	List<Relationship> refRelationships = entity.getReferencingRelationships();
        	
            for (Relationship relationship : refRelationships) {
        	    
                List<Entity> linkedEntity = new ArrayList<Entity>();
                
        	    // Marking the relationship before recursing stops the child's walk from coming
        	    // back over it.
        	    if (!trackRelationships.contains(relationship)) {

                	RelationshipEnd childEnd = relationship.getChildEnd();
                	Entity childEntity = childEnd.getEntity();
                
                	trackRelationships.add(relationship);
                	
                	linkedEntity.add(childEntity);
                    
                    // Pairs are collected for every relationship of the child, not only for the
                    // one just followed.
                    findRelationshipKeys(linkedEntity, expressionPairs);
                	
                    List<Entity> nonDuplicatedLinkedEntities = new ArrayList<Entity>(new HashSet<Entity>(linkedEntity));

                    // Overwrites any earlier entry for entity. Example: CUSTOMER referenced by
                    // ORDERS and then INVOICES, both still untracked when reached here, ends up
                    // mapped to [INVOICES].
                    mappedRelatedEntities.put(entity.getName(), nonDuplicatedLinkedEntities);
                	
                	findRelatedEntities(childEntity, trackRelationships, mappedRelatedEntities, expressionPairs);
                	
        	    }
            
            }

            List<Relationship> relationships = entity.getRelationships();
            
            for (Relationship relationship : relationships) { 

                // Skips relationships already followed, including the one that led here from a
                // child.
                if (trackRelationships.contains(relationship)) 
                    continue;
                        
                List<Entity> linkedEntity = new ArrayList<Entity>();
                
                RelationshipEnd parentEnd = relationship.getParentEnd();
                Entity parentEntity = parentEnd.getEntity();

                trackRelationships.add(relationship);
                
                linkedEntity.add(parentEntity);
                
                findRelationshipKeys(linkedEntity, expressionPairs);
                
                List<Entity> nonDuplicatedLinkedEntities = new ArrayList<Entity>(new HashSet<Entity>(linkedEntity));

                mappedRelatedEntities.put(entity.getName(), nonDuplicatedLinkedEntities);
                
                findRelatedEntities(parentEntity, trackRelationships, mappedRelatedEntities, expressionPairs);
                  
            }
        }

    /**
     * Writes the columns as a comma-separated list of fully qualified names, using
     * quotesOnColumnName for the table part as well as the column. For schema S, table T and
     * columns A and B with quoting, it writes "S"."T"."A", "S"."T"."B". The separator goes only
     * between columns.
     */
    public void listPrimaryKeyColumns(StringBuilder builder, String schemaName, String tableName, List<Attribute> columns, boolean quotesOnColumnName) {

          for (int i = 0; i < columns.size(); i++) {
            Attribute column = columns.get(i);
            appendFullyQualifiedColumnName(builder, tableName, column.getName(), quotesOnColumnName, quotesOnColumnName);
            if (i < columns.size() - 1) {
              builder.append(',');
              builder.append(' ');
            }
          }
         
          if (builder.toString().endsWith(", ")) {
              builder.substring(0, builder.length() - 2).trim();
          }
        
    }

    /**
     * Opens the outer query as SELECT columns FROM table WHERE EXISTS (. The parenthesis is left
     * open, so the caller must append the subquery and close it.
     */
    private void buildFirstSelectStatement(boolean quotesOnFQTableName, boolean quotesOnColumnName, StringBuilder builder, Entity entity, List<Attribute> columns, List<Attribute> primaryKeyColumns) {
        builder.append("SELECT ");
        builder.append(StatementPlanUtils.getListColumns(StatementType.SELECT, this.schemaName, entity.getName(), columns, quotesOnColumnName));
        builder.append(" FROM ");
        appendFullyQualifiedTableName(builder, entity.getName(), quotesOnFQTableName);
        builder.append(" WHERE EXISTS ");
        builder.append("(");
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public StatementPlan buildStatement(boolean quotesOnFQTableName, boolean quotesOnColumnName) throws StatementBuilderException {
        // Plain plan with no WHERE clauses. It gathers the start table, its related tables and the
        // referenced entities, then writes one unrestricted SELECT per table name in sorted order.
        // The preconditions match buildSelectionCriteriaStatement.
        if (this.logicalModel == null) {
            throw new IllegalStateException("A logical model must be set");
        }
        if (this.startTable == null) {
            throw new IllegalStateException("A start table must be set");
        }

        DefaultStatementPlan statementPlan = new DefaultStatementPlan();
        statementPlan.setStatementPlanType(StatementPlanType.TABLE_BY_TABLE);

        Map<String, Entity> tables = new HashMap<String, Entity>();

        ArrayList<ExpressionPair> expressionPairs = new ArrayList<ExpressionPair>();
        
        Entity entity = findStartTable();
        if (entity == null) {
            throw new IllegalArgumentException("The start table was not found in the logical model");
        }

        tables.put(entity.getName(), entity);
        followRelatedEntities(tables, expressionPairs, entity);

        findReferenceEntities(tables);

        Set<String> tableNames = new TreeSet<String>(tables.keySet());
        for (String tableName : tableNames) {
            Entity tableEntity = tables.get(tableName);
            
            List<Attribute> columns = tableEntity.getAttributes();
            
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT ");
            
            builder.append(StatementPlanUtils.getListColumns(StatementType.SELECT, this.schemaName, tableName, columns, quotesOnColumnName));
            builder.append(" FROM ");
            
            // The column list is built for the map key, while the FROM clause uses the entity's
            // original name from StatementPlanUtils.
            appendFullyQualifiedTableName(builder, StatementPlanUtils.getOriginalName(tableEntity), quotesOnFQTableName);

            Statement statement = new DefaultStatement(builder.toString());
            statementPlan.addStatement(tableName, statement);
        }

        return statementPlan;
    }

    /**
     * Writes an optionally schema-qualified table name, quoting each part when asked. Schema S and
     * table T give "S"."T" with quoting and S.T without; a null schema gives just the table name.
     * Callers also pass column-qualified strings as tableName to reuse this quoting.
     */
    private void appendFullyQualifiedTableName(StringBuilder builder, String tableName, boolean quotesOnFQTableName) {
      if (this.schemaName != null) {
        
        if (quotesOnFQTableName) {
            builder.append("\"");
        }
        
        builder.append(this.schemaName);
        
        if (quotesOnFQTableName) {
          builder.append("\"");
        }
        
        builder.append(".");
      }
      
      if (quotesOnFQTableName) {
        builder.append("\"");
      }
      builder.append(tableName);
      if (quotesOnFQTableName) {
        builder.append("\"");
      }
      
    }
      
      /**
       * Writes the table name as above, a dot, then the column, which is quoted on its own flag.
       * With both flags set this gives "S"."T"."C".
       */
      private void appendFullyQualifiedColumnName(StringBuilder builder, String tableName, String columnName, boolean quotesOnTableName, boolean quotesOnColumnName) {
        appendFullyQualifiedTableName(builder, tableName, quotesOnTableName);
        builder.append(".");
        if (quotesOnColumnName) {
          builder.append("\"");
        }
        builder.append(columnName);
        if (quotesOnColumnName) {
          builder.append("\"");
        }
      }
      
      /**
       * Appends the table's freeform SQL prefixed by the qualified table and a dot, and opens a
       * parenthesis before it when quoting is on. For schema S, table T and freeform text X > 5,
       * it writes  ("S"."T".X > 5). Nothing is written when the table has no freeform entry, so
       * callers may call it without checking.
       */
      protected void appendFreeformSqlToWhereClauseForTableName(StringBuilder builder, String tableName, boolean quotesOnColumnName) {
        if (this.freeformSqlWhereClauseMap.containsKey(tableName)) {
          
          if (quotesOnColumnName) {
            builder.append(" (");
          }
          
          if (this.schemaName != null) {
            if (quotesOnColumnName) {
              builder.append("\"");
            }
            
            builder.append(this.schemaName);
            
            if (quotesOnColumnName) {
              builder.append("\"");
            }
            
            builder.append(".");
          }
          
          if (quotesOnColumnName) {
              builder.append("\"");
            }
          builder.append(tableName);
          if (quotesOnColumnName) {
              builder.append("\"");
            }
          builder.append(".");
          
          builder.append(this.freeformSqlWhereClauseMap.get(tableName));
          builder.append(")");
          
        }
      }
       
}
