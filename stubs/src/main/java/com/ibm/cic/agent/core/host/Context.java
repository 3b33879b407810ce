/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): what the agent hands to selection expressions, panels, validators and commands: adaptable to the agent, the current job, all jobs, the profile and the selection data.
 */
package com.ibm.cic.agent.core.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IInvokeContext;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.cic.agent.ui.extensions.ICustomPanelData;
import com.ibm.cic.common.core.model.ISelectionExpression;

public class Context implements ISelectionExpression.EvaluationContext, ICustomPanelData, ISelectionExpressionData,
		IInvokeContext, IAdaptable {

	private final IAgent agent;
	private final List<IAgentJob> jobs;
	private IAgentJob currentJob;
	private IProfile profile;
	private final List<Object> adapters = new ArrayList<Object>();

	/** A context of the agent and its jobs; the first job is the current one. */
	public Context(IAgent agent, IAgentJob... jobs) {
		this.agent = agent;
		this.jobs = Arrays.asList(jobs);
		this.currentJob = jobs.length > 0 ? jobs[0] : null;
		this.profile = currentJob != null ? currentJob.getAssociatedProfile() : null;
	}

	public Context setCurrentJob(IAgentJob job) {
		this.currentJob = job;
		return this;
	}

	public Context setProfile(IProfile profile) {
		this.profile = profile;
		return this;
	}

	/** Another object the context adapts to, such as the agent's user interface. */
	public Context addAdapter(Object adapter) {
		adapters.add(adapter);
		return this;
	}

	public IAgent getAgent() {
		return agent;
	}

	public IProfile getProfile() {
		return profile;
	}

	public IAgentJob[] getAllJobs() {
		return jobs.toArray(new IAgentJob[jobs.size()]);
	}

	/** The jobs on the context's profile. */
	public IAgentJob[] getProfileJobs() {
		List<IAgentJob> result = new ArrayList<IAgentJob>();
		for (IAgentJob job : jobs) {
			if (job.getAssociatedProfile() == profile) {
				result.add(job);
			}
		}
		return result.toArray(new IAgentJob[result.size()]);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IAgent.class) {
			return (T) agent;
		}
		if (adapter == IAgentJob.class) {
			return (T) currentJob;
		}
		if (adapter == IAgentJob[].class) {
			return (T) getAllJobs();
		}
		if (adapter == IProfile.class) {
			return (T) profile;
		}
		if (adapter.isInstance(this)) {
			return (T) this;
		}
		for (Object candidate : adapters) {
			if (adapter.isInstance(candidate)) {
				return (T) candidate;
			}
		}
		return null;
	}
}
