/*
 * Stand-in for com.ibm.datatools.transform.traceability.ITraceabilityProviderService
 * (the service that records which model object a transformation made from which), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.traceability;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.util.EcoreUtil;

public interface ITraceabilityProviderService {

	/** The source of the annotations that hold the traces. */
	String TRACEABILITY_SOURCE = "com.ibm.datatools.transform.traceability";

	ITraceabilityProviderService eINSTANCE = new ITraceabilityProviderService() {
		public void createTraceability(EObject source, EObject target) {
			if (!(target instanceof EModelElement)) {
				return;
			}
			EModelElement element = (EModelElement) target;
			EAnnotation annotation = element.getEAnnotation(TRACEABILITY_SOURCE);
			if (annotation == null) {
				annotation = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource(TRACEABILITY_SOURCE);
				element.getEAnnotations().add(annotation);
			}
			annotation.getDetails().put("source", EcoreUtil.getURI(source).toString());
		}
	};

	/**
	 * Records on the target that it was made from the source.
	 */
	void createTraceability(EObject source, EObject target);
}
