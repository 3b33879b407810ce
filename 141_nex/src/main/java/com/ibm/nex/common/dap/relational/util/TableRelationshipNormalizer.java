package com.ibm.nex.common.dap.relational.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders the tables of a model by their relationships (parents before children) and finds the
 * tables whose relationships form cycles.
 */
public class TableRelationshipNormalizer {

	/**
	 * Holds only static methods and is never instantiated.
	 */
	private TableRelationshipNormalizer() {
	}

	/**
	 * Returns the entities of the model, each after the entities it depends on, starting from the
	 * start entity and then in model order; the entities of a cycle keep the order they are met in.
	 */
	@SuppressWarnings("unchecked")
	public static List<Entity> orderTables(com.ibm.db.models.logical.Package logicalModel, Entity startEntity) {
		List<Entity> entities = (List<Entity>) logicalModel.getEntitiesRecursively();
		List<Entity> ordered = new ArrayList<Entity>();
		List<Entity> visiting = new ArrayList<Entity>();
		// The start entity and its parents are placed first. A start entity that is not in the
		// model is ignored rather than added.
		if (startEntity != null && entities.contains(startEntity)) {
			visit(startEntity, entities, ordered, visiting);
		}
		for (Entity entity : entities) {
			visit(entity, entities, ordered, visiting);
		}
		return ordered;
	}

	private static void visit(Entity entity, List<Entity> entities, List<Entity> ordered, List<Entity> visiting) {
		// An entity still being visited is one of its own ancestors, so this is a cycle. Stopping
		// here ends the recursion and leaves that cycle's entities in the order they were met.
		if (ordered.contains(entity) || visiting.contains(entity)) {
			return;
		}
		visiting.add(entity);
		for (Entity parent : getParents(entity, entities)) {
			visit(parent, entities, ordered, visiting);
		}
		// The entity leaves the visiting list before it joins the ordered list, so each entity is
		// ordered exactly once.
		visiting.remove(entity);
		ordered.add(entity);
	}

	/**
	 * Returns the cycles among the entities, each as the names of its entities; an entity that
	 * refers to itself is a cycle of one.
	 */
	public static List<List<String>> detectCycles(List<Entity> entities) {
		List<List<String>> cycles = new ArrayList<List<String>>();
		Map<Entity, Integer> indexes = new HashMap<Entity, Integer>();
		Map<Entity, Integer> lowLinks = new HashMap<Entity, Integer>();
		List<Entity> stack = new ArrayList<Entity>();
		for (Entity entity : entities) {
			if (!indexes.containsKey(entity)) {
				connect(entity, entities, indexes, lowLinks, stack, cycles);
			}
		}
		return cycles;
	}

	/**
	 * One step of Tarjan's search for strongly connected components, following child to parent.
	 */
	private static void connect(Entity entity, List<Entity> entities, Map<Entity, Integer> indexes, Map<Entity, Integer> lowLinks,
			List<Entity> stack, List<List<String>> cycles) {
		// Each visited entity adds one entry, so indexes run 0, 1, 2 and so on in visiting order.
		int index = indexes.size();
		indexes.put(entity, index);
		lowLinks.put(entity, index);
		stack.add(entity);
		boolean selfReference = false;
		for (Entity parent : getParents(entity, entities)) {
			// A self-reference is not followed. It only marks a component of one entity as a
			// cycle.
			if (parent == entity) {
				selfReference = true;
			} else if (!indexes.containsKey(parent)) {
				connect(parent, entities, indexes, lowLinks, stack, cycles);
				lowLinks.put(entity, Math.min(lowLinks.get(entity), lowLinks.get(parent)));
			} else if (stack.contains(parent)) {
				lowLinks.put(entity, Math.min(lowLinks.get(entity), indexes.get(parent)));
			}
		}
		// The entity is the root of its component, so the stack is popped down to it.
		if (lowLinks.get(entity).intValue() == index) {
			List<String> component = new ArrayList<String>();
			Entity member;
			do {
				member = stack.remove(stack.size() - 1);
				// Inserting at the front keeps the order in which the members were pushed.
				component.add(0, member.getName());
			} while (member != entity);
			if (component.size() > 1 || selfReference) {
				cycles.add(component);
			}
		}
	}

	private static List<Entity> getParents(Entity entity, List<Entity> entities) {
		List<Entity> parents = new ArrayList<Entity>();
		for (Object object : entity.getRelationships()) {
			Relationship relationship = (Relationship) object;
			if (relationship.getParentEnd() != null) {
				Entity parent = relationship.getParentEnd().getEntity();
				// Parents outside the list are ignored, and a parent joined by several
				// relationships is listed once.
				if (parent != null && entities.contains(parent) && !parents.contains(parent)) {
					parents.add(parent);
				}
			}
		}
		return parents;
	}
}
