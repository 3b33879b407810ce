/*
 * Runs Optim model request files ending in .oim. Most hooks read the context's raw model and
 * branch on whether it is an AbstractDistributedRequest: only then do they give a launch
 * configuration type, a preference-based executable and the pr0cmnd UI handler. Otherwise they
 * give null or fall back to the batch handler.
 */
package com.ibm.nex.ois.pr0cmnd.ui.popup.actions;

import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.RequestSerializer;
import com.ibm.nex.ois.common.ui.RequestProcessingUIHandler;
import com.ibm.nex.ois.common.ui.popup.actions.AbstractRunRequestActionDelegate;
import com.ibm.nex.ois.jcl.ui.BatchRequestExecutionUIHandler;
import com.ibm.nex.ois.pr0cmnd.DistributedRequestSerializer;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndRequestExecutionUIHandler;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The action for running an Optim model request file.
 */
public class RunOptimModelRequestActionDelegate extends AbstractRunRequestActionDelegate<Request, Request> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public RunOptimModelRequestActionDelegate() {
		// Request is both generic arguments and the class handed to the superclass.
		super(Request.class);		
	}

	@Override
	protected String getFileExtension() {
		// The returned extension includes the leading dot.
		return ".oim";
	}

	@Override
	protected String getLaunchConfigurationTypeId(RequestProcessingContext context) {
		SQLObject rawModel = context.getRawModel();
		
		// A null raw model fails instanceof, so it also yields null here.
		if (rawModel instanceof AbstractDistributedRequest) {
			return "com.ibm.nex.ois.pr0cmnd.optimPr0cmnd"; //$NON-NLS-1$			
		}
		
		return null;
	}
	
	@Override
	protected String getExecutable(RequestProcessingContext context) {
		SQLObject rawModel = context.getRawModel();	
		
		if (rawModel instanceof AbstractDistributedRequest) {
			// The "executable" preference is read on each call, so a changed setting applies to
			// the next run.
			return Pr0cmndUIPlugin.getDefault().getPreferenceStore().getString("executable"); //$NON-NLS-1$
		}
		
		return null;
	}

	@Override
	protected RequestProcessingUIHandler createRequestExecutionUIHandler(
			RequestProcessingContext context) {
		
		SQLObject rawModel = context.getRawModel();	
		
		if (rawModel instanceof AbstractDistributedRequest) {
			return new Pr0cmndRequestExecutionUIHandler();
			
		}
		
		// Any non-distributed raw model, null included, gets the batch handler rather than null.
		return new BatchRequestExecutionUIHandler();
	}

	@Override
	protected RequestSerializer getRequestSerializer(RequestProcessingContext context) {
		// Unlike the other hooks, this ignores the context and returns a new serializer on every
		// call.
		return new DistributedRequestSerializer();
	}
}
