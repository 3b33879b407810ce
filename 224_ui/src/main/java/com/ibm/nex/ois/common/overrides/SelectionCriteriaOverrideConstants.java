package com.ibm.nex.ois.common.overrides;

/**
 * Implemented by the override decorators that add selection criteria overrides; the group ids they
 * use are named where the groups are created.
 */
public interface SelectionCriteriaOverrideConstants {
}
