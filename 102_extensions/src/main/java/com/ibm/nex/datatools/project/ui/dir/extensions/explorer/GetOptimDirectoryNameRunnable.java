package com.ibm.nex.datatools.project.ui.dir.extensions.explorer;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class defines how to get the name of the Optim Directory.
 * 
 * 
 */
public class GetOptimDirectoryNameRunnable implements
		IRunnableWithProgress {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private OptimDirectoryNode node;
	private OptimDirectoryContentProvider contentProvider;
	public GetOptimDirectoryNameRunnable(OptimDirectoryNode node,
			OptimDirectoryContentProvider contentProvider){
		this.node = node;
		this.contentProvider = contentProvider;
	}
	public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// Polls until node.getType() is set as a side effect of getChildren, checking every 500
		// ms; if the type never arrives the loop ends only when the monitor is canceled.
		monitor.beginTask(Messages.GetOptimDirectoryNameRunnable_GetOptimDirectoryNameTask, IProgressMonitor.UNKNOWN);
        contentProvider.getChildren(node);
        while (node.getType() == null && !monitor.isCanceled()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // On interrupt the method returns without calling monitor.done() and without
                // restoring the thread's interrupt flag.
                return;
            }
        }
        monitor.done();		
	}

}
