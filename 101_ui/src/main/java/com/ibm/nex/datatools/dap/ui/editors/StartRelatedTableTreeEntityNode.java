package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;
import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity row in the start/related tree; type is 0 for start, 1 for related and 2 for reference.
 */
public class StartRelatedTableTreeEntityNode extends StartRelatedTableTreeNode {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    private int type; // 0 = start, 1 = related, 2 = reference

    private Entity entity;

    private boolean relationship;

    /**
     * A new node counts as traversed until set otherwise.
     */
    private boolean traversed = true;

    private boolean error;

    private List<EntitySelectionCriteriaEntry> criteriaEntry = new ArrayList<EntitySelectionCriteriaEntry>();

    /**
     * True by default; by its name it picks AND over OR between attribute criteria.
     */
    private boolean isAndAttributeOperator = true;
    
    private String entityCriteria;

    private PolicyBinding policyBInding;

    /**
     * Constructor
     * 
     * @param entity
     */
    public StartRelatedTableTreeEntityNode(Entity entity) {
        // Delegates to the no-argument constructor so the parent's setup runs first.
        this();
        this.entity = entity;
    }

    /**
     * Constructor
     */
    public StartRelatedTableTreeEntityNode() {
        super();
    }

    /**
     * @return the isAndAttributeOperator
     */
    public boolean isAndAttributeOperator() {
        return isAndAttributeOperator;
    }

    /**
     * @param isAndAttributeOperator
     *            the isAndAttributeOperator to set
     */
    public void setAndAttributeOperator(boolean isAndAttributeOperator) {
        this.isAndAttributeOperator = isAndAttributeOperator;
    }

    /**
     * returns the type designation: 0 start, 1 related, 2 reference
     * 
     * @return
     */
    public int getType() {
        return this.type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the entity
     */
    public Entity getEntity() {
        return this.entity;
    }

    /**
     * @param entity
     *            the entity to set
     */
    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    /**
     * @return the policyBInding
     */
    public PolicyBinding getPolicyBInding() {
        return this.policyBInding;
    }

    /**
     * @param policyBInding
     *            the policyBInding to set
     */
    public void setPolicyBInding(PolicyBinding policyBInding) {
        this.policyBInding = policyBInding;
    }

    /**
     * @return the relationship
     */
    public boolean isRelationship() {
        return this.relationship;
    }

    /**
     * @param relationship
     *            the relationship to set
     */
    public void setRelationship(boolean relationship) {
        this.relationship = relationship;
    }

    /**
     * @return the hasCriteria
     */
    public boolean isHasCriteria() {
        // True when there is at least one criteria entry or a non-empty entity criteria string; an
        // empty string counts as no criteria. A null list set through setCriteriaEntry throws
        // here.
        if (criteriaEntry.size() > 0 || ( (entityCriteria!=null) && (!entityCriteria.isEmpty())))
            return true;
        return false;
    }

    /**
     * @return the traversed
     */
    public boolean isTraversed() {
        return this.traversed;
    }

    /**
     * @param traversed
     *            the traversed to set
     */
    public void setTraversed(boolean traversed) {
        this.traversed = traversed;
    }

    /**
     * @return the error
     */
    public boolean isError() {
        return this.error;
    }

    /**
     * @param error
     *            the error to set
     */
    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * @return the criteriaEntry
     */
    public List<EntitySelectionCriteriaEntry> getCriteriaEntry() {
        // Recreates the list if setCriteriaEntry stored null, so callers always get a list they
        // can add to.
        if (this.criteriaEntry == null)
            this.criteriaEntry = new ArrayList<EntitySelectionCriteriaEntry>();
        return this.criteriaEntry;
    }

    /**
     * @param criteriaEntry
     *            the criteriaEntry to set
     */
    public void setCriteriaEntry(List<EntitySelectionCriteriaEntry> criteriaEntry) {
        // The given list is stored as is, null included.
        this.criteriaEntry = criteriaEntry;
    }

    /**
     * @return the entityCriteria
     */
    public String getEntityCriteria() {
        return this.entityCriteria;
    }

    /**
     * @param entityCriteria the entityCriteria to set
     */
    public void setEntityCriteria(String entityCriteria) {
        this.entityCriteria = entityCriteria;
    }

}
