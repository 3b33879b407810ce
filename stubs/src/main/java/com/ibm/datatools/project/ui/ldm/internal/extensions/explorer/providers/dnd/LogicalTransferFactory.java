/*
 * Stand-in for com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd.LogicalTransferFactory
 * (the factory of transfers of logical model objects), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.DND;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

public class LogicalTransferFactory {

	/**
	 * Returns the transfer of the entities, with the relationships among them, into the package:
	 * a move takes them out of their packages, a copy leaves them there.
	 */
	public ITransfer getTransfer(final Entity[] entities, final Package target) {
		return new ITransfer() {
			public void execute(int operation, IProgressMonitor monitor, boolean prompt) {
				Set<Entity> moved = new HashSet<Entity>(Arrays.asList(entities));
				List<PackageContent> contents = new ArrayList<PackageContent>(Arrays.asList(entities));
				for (Entity entity : entities) {
					for (Object o : entity.getRelationships()) {
						Relationship relationship = (Relationship) o;
						if (!contents.contains(relationship) && endsWithin(relationship, moved)) {
							contents.add(relationship);
						}
					}
				}
				if (monitor != null) {
					monitor.beginTask("", contents.size());
				}
				Collection<PackageContent> transferred = operation == DND.DROP_COPY ? EcoreUtil.copyAll(contents) : contents;
				for (PackageContent content : transferred) {
					target.getContents().add(content);
					if (monitor != null) {
						monitor.worked(1);
					}
				}
				if (monitor != null) {
					monitor.done();
				}
			}
		};
	}

	private static boolean endsWithin(Relationship relationship, Set<Entity> entities) {
		for (Object end : relationship.getRelationshipEnds()) {
			if (!entities.contains(((RelationshipEnd) end).getEntity())) {
				return false;
			}
		}
		return true;
	}
}
