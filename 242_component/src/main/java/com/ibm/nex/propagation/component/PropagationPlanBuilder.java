/*
 * Builds a DefaultPropagationPlan from a logical package and a map of entities to their privacy
 * attributes. For each attribute, PropagationUtils.findDependencies returns the key columns linked
 * to it through relationships. Columns in other entities become propagated columns pointing at the
 * privacy column, and the attribute's entity is recorded as private. setSourceDAM and
 * setPolicyEntities must be called before build.
 */
package com.ibm.nex.propagation.component;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 
 * This is PropagationPlanBuilder.<br>
 */
public class PropagationPlanBuilder {
	
    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
    
	private Package sourceDAM;
	private Map<Entity, List<Attribute>> policyEntities;

	public Map<Entity, List<Attribute>> getPolicyEntities() {
		return policyEntities;
	}
	public void setPolicyEntities(Map<Entity, List<Attribute>> policyEntities) {
		this.policyEntities = policyEntities;
	}
	public Package getSourceDAM() {
		return sourceDAM;
	}
	public void setSourceDAM(Package sourceDAM) {
		this.sourceDAM = sourceDAM;
	}

	/**
	 * Any exception, including one caused by an unset field, is printed and build returns null.
	 */
	public PropagationPlan build() {

		try{
			PropagationPlan leipzigPropagationPlan = new DefaultPropagationPlan();
			((DefaultPropagationPlan)leipzigPropagationPlan).setId(UUID.randomUUID().toString());

			String sourcePackage = sourceDAM.getName();
			//each privacy attribute is operated
			Set<Entity> set = policyEntities.keySet();
			Iterator<Entity> iterator = set.iterator();
			while (iterator.hasNext()) {
				Entity entity = iterator.next();
				List<Attribute> attributes = policyEntities.get(entity);
				
				for(Attribute attribute:attributes){
					String attributeName = attribute.getName();
					String qualifiedName = "/"+sourcePackage+"/"+entity.getName()+"/"+attributeName;
					//find all columns referenced by this privacy column
					Hashtable referencedColumns = PropagationUtils.findDependencies(sourceDAM, entity.getName(), qualifiedName);

					Enumeration<String> enu = referencedColumns.keys();
					while(enu.hasMoreElements()){
						String referencingColumn = enu.nextElement();
						String referencingItem = (String)referencedColumns.get(referencingColumn);
						//find the FK must be not within this Map
						String referencedEntilyName = "/"+sourcePackage+"/"+referencingColumn;
						// findDependencies keys look like "ORDERS/EMP_ID"; prefixed with "/SRC/"
						// this gives "/SRC/ORDERS/EMP_ID". Its entity ORDERS differs from EMP, so
						// it is mapped to "/SRC/EMP/ID", while "EMP/ID" itself is skipped as the
						// same entity.
						String referencedEntity = PropagationUtils.getEntityName(referencedEntilyName);
						if(referencedEntity.equals(entity.getName()))
							continue;
						leipzigPropagationPlan.addPropagatedColumns(referencedEntilyName, referencingItem);
					}
					// Called once per attribute; the plan drops repeated entity names.
					leipzigPropagationPlan.addEntityPrivacy(entity.getName());
				}
			}
			return leipzigPropagationPlan;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

}
