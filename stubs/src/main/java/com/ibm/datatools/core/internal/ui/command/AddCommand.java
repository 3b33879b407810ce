/*
 * Stand-in for com.ibm.datatools.core.internal.ui.command.AddCommand
 * (the command that adds a value to a many-valued feature of a model object), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.command;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AddCommand extends AbstractOperation implements IDataToolsCommand {

	private final EObject owner;

	private final EStructuralFeature feature;

	private final Object value;

	public AddCommand(String label, EObject owner, EStructuralFeature feature, Object value) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	private List<Object> list() {
		return (List<Object>) owner.eGet(feature);
	}

	@Override
	public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		list().add(value);
		return Status.OK_STATUS;
	}

	@Override
	public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return execute(monitor, info);
	}

	@Override
	public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		list().remove(value);
		return Status.OK_STATUS;
	}
}
