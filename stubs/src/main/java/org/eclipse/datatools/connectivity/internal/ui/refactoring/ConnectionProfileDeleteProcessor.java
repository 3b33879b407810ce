/*
 * Stand-in for org.eclipse.datatools.connectivity.internal.ui.refactoring.ConnectionProfileDeleteProcessor
 * (the refactoring that deletes a connection profile), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.internal.ui.refactoring;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.DeleteProcessor;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

public class ConnectionProfileDeleteProcessor extends DeleteProcessor {

	private final IConnectionProfile profile;

	public ConnectionProfileDeleteProcessor(IConnectionProfile profile) {
		this.profile = profile;
	}

	@Override
	public Object[] getElements() {
		return new Object[] { profile };
	}

	@Override
	public String getIdentifier() {
		return getClass().getName();
	}

	@Override
	public String getProcessorName() {
		return "Delete connection profile";
	}

	@Override
	public boolean isApplicable() throws CoreException {
		return profile != null;
	}

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return new RefactoringStatus();
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context)
			throws CoreException, OperationCanceledException {
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return new Change() {
			@Override
			public String getName() {
				return "Delete " + profile.getName();
			}

			@Override
			public void initializeValidationData(IProgressMonitor monitor) {
			}

			@Override
			public RefactoringStatus isValid(IProgressMonitor monitor) {
				return new RefactoringStatus();
			}

			@Override
			public Change perform(IProgressMonitor monitor) throws CoreException {
				try {
					ProfileManager.getInstance().deleteProfile(profile);
				} catch (ConnectionProfileException e) {
					throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.datatools.connectivity.ui", e.getMessage(), e));
				}
				return null;
			}

			@Override
			public Object getModifiedElement() {
				return profile;
			}
		};
	}

	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants sharedParticipants)
			throws CoreException {
		return new RefactoringParticipant[0];
	}
}
