package com.ibm.nex.common.dap.relational;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * The two sides of a join predicate of a relationship: each part is a column named
 * <code>table"."column</code>, with the relationship end it belongs to. The ends are given as the
 * entities they join, which the builders look up in their lists of entities. Two pairs are equal
 * when they join the same two columns, in either order.
 */
public class ExpressionPair {

	private String partOne;

	private RelationshipEnd oneEnd;

	private String partTwo;

	private RelationshipEnd twoEnd;

	public ExpressionPair(String partOne, RelationshipEnd oneEnd, String partTwo, RelationshipEnd twoEnd) {
		this.partOne = partOne;
		this.oneEnd = oneEnd;
		this.partTwo = partTwo;
		this.twoEnd = twoEnd;
	}

	public String getPartOne() {
		return partOne;
	}

	public String getPartTwo() {
		return partTwo;
	}

	public Entity getOneEnd() {
		// Null when no end was given.
		return oneEnd != null ? oneEnd.getEntity() : null;
	}

	public Entity getTwoEnd() {
		return twoEnd != null ? twoEnd.getEntity() : null;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ExpressionPair)) {
			return false;
		}
		ExpressionPair that = (ExpressionPair) obj;
		// Either order matches: (A"."x, B"."y) equals (B"."y, A"."x).
		return (partOne.equals(that.partOne) && partTwo.equals(that.partTwo))
				|| (partOne.equals(that.partTwo) && partTwo.equals(that.partOne));
	}

	@Override
	public int hashCode() {
		// The sum is the same in either order, as equals requires.
		return partOne.hashCode() + partTwo.hashCode();
	}
}
