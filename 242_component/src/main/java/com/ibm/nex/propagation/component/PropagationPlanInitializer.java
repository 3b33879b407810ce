/*
 * Gives each added plan its own DefaultPropagationOperation, initialized under the plan's id and
 * registered on the plan under that id. Plans must be DefaultPropagationPlan instances. A
 * PropagationException is printed and stops setup of the remaining plans.
 */
package com.ibm.nex.propagation.component;

import java.util.ArrayList;
import java.util.List;

public class PropagationPlanInitializer {
    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private List<PropagationPlan> propagationPlans = new ArrayList<PropagationPlan>();
	
	public PropagationPlanInitializer(){
	}
	public void addPlan(PropagationPlan plan){
		propagationPlans.add(plan);
	}
	
	public void setUp(){
	    try{
			for(PropagationPlan propagationPlan: propagationPlans){
				String id = ((DefaultPropagationPlan)propagationPlan).getId();
				PropagationOperation theOperation = new DefaultPropagationOperation();
				theOperation.setPropagationPlan(propagationPlan);
				theOperation.initialize(id);
				propagationPlan.addPropagationManager(id, theOperation);
			}
	    }catch(PropagationException e){
	    	e.printStackTrace();
	    }
	}
}
