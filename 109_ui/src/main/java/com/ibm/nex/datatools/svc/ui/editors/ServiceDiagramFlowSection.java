/*
 * Shows a two-step diagram flow for the service editor: one image for data sources and one for the
 * service plan, each with its own tooltip text.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.dap.ui.editors.DiagramFlowSection;
import com.ibm.nex.datatools.dap.ui.editors.EditorFormContext;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.draw2d.Label;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public class ServiceDiagramFlowSection extends DiagramFlowSection  {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	public ServiceDiagramFlowSection(EditorFormContext accessPlanEditor,
			Composite parent, IManagedForm managedForm, int style) {
		super(accessPlanEditor, parent, managedForm, style);
		// Limits the diagram to the two figures whose labels are set next.
		DIAGRAM_SECTIONS_SIZE = 2;
		diagramSectionFiguresText = new String[] {	Messages.ServiceDiagramFlowSection_DataSourcesImage,
													Messages.ServiceDiagramFlowSection_ServicePlanImage	};
	}

	/**
	 * Indexes 0 and 1 get the service tooltips; any other index falls back to the superclass.
	 */
	protected Label getToolTip(int imageIndex) {
		if(imageIndex==0){
			return new Label(Messages.ServiceDiagramFlowSection_DataSourcesTooltip);
		}else if(imageIndex==1){
			return new Label(Messages.ServiceDiagramFlowSection_ServicePlanTooltip);
		}else{
			return super.getToolTip(imageIndex);
		}
	}
	
	
}
