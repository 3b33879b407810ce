/*
 * Stores and queries console audit events through JPA. Every call opens a fresh EntityManager from
 * the inherited entityManagerFactory and hands it to closeEntityManager, which rolls back any
 * transaction still open before closing. Reads run named queries, or a JPQL string built from an
 * AuditReport form. Each purge gets its events from a read method or from the caller, then merges
 * and removes them all in one transaction. Writes and purges are synchronized on the instance so
 * they run one at a time; reads are not synchronized.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.icu.text.DateFormat;
import com.ibm.nex.console.auditing.beans.AuditReport;
import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.dao.ConsoleAuditEventDbManager;
import com.ibm.nex.console.framework.i18n.DateFormatterFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class ConsoleAuditEventDbManagerImpl extends AbstractBaseDBManager
		implements ConsoleAuditEventDbManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * If persist or commit throws, the transaction is still active when closeEntityManager runs,
	 * so it is rolled back and nothing is saved.
	 */
	@Override
	public synchronized void saveAuditEvent(ConsoleAuditEvent auditEvent) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.persist(auditEvent);
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * The results are copied into a new ArrayList before the finally block closes the
	 * EntityManager, so callers never go through a closed manager.
	 */
	public List<ConsoleAuditEvent> getAllAudits() {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findAllAudits");
			return new ArrayList<ConsoleAuditEvent>(query.getResultList());
		} finally {
			closeEntityManager(entityManager);
		}
	}

	public List<ConsoleAuditEvent> getAllAuditsBetween(Date startTimestamp,
			Date endTimestamp) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findAllAuditsBetween");
			query.setParameter("startTime", startTimestamp);
			query.setParameter("endTime", endTimestamp);
			return new ArrayList<ConsoleAuditEvent>(query.getResultList());
		} finally {
			closeEntityManager(entityManager);
		}
	}

	public List<ConsoleAuditEvent> getAllAuditsForUser(String userName) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findAuditsByUsername");
			query.setParameter("uname", userName);

			return new ArrayList<ConsoleAuditEvent>(query.getResultList());
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * Events are loaded through a different EntityManager than the one removing them, so each
	 * is merged into this one before it is removed.
	 */
	public synchronized void purgeAllAudits() {
		// The events are read before the delete transaction starts. An event saved between this
		// read and the commit is not purged.
		List<ConsoleAuditEvent> events = getAllAudits();
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.flush();
			for (ConsoleAuditEvent event : events) {
				entityManager.remove(entityManager.merge(event));
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}

	}

	public synchronized void purgeAllAuditsBetween(Date startTimestamp,
			Date endTimestamp) {
		// Same pattern as purgeAllAudits: read the events in range through getAllAuditsBetween,
		// then merge and remove each one in a single transaction.
		List<ConsoleAuditEvent> events = getAllAuditsBetween(startTimestamp,
				endTimestamp);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.flush();
			for (ConsoleAuditEvent event : events) {
				entityManager.remove(entityManager.merge(event));
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}

	}

	public synchronized void purgeAllAuditsForUser(String userName) {
		// Same read-then-remove pattern, with the events selected through getAllAuditsForUser.
		List<ConsoleAuditEvent> events = getAllAuditsForUser(userName);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.flush();
			for (ConsoleAuditEvent event : events) {
				entityManager.remove(entityManager.merge(event));
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * buildQueryString and applyQueryParameters test the same fields with the same blank check.
	 * Each named parameter written into the JPQL is bound exactly once, and none is bound that the
	 * string lacks. Changing one method without the other breaks the query.
	 */
	@Override
	public List<ConsoleAuditEvent> getEventsFromQuery(AuditReport form, Locale locale) {

		String query = buildQueryString(form);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query jpaQuery = entityManager.createQuery(query);
			try {
				// A start or end date that does not parse in this locale returns an empty list
				// without running the query.
				applyQueryParameters(jpaQuery, form, locale);
			} catch (ParseException e) {
				// An unparseable date yields an empty result
				return new ArrayList<ConsoleAuditEvent>();
			}
			return new ArrayList<ConsoleAuditEvent>(jpaQuery.getResultList());
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * A field counts as blank when it is null or only whitespace; non-blank values are bound as
	 * entered, without trimming.
	 */
	private void applyQueryParameters(Query jpaQuery, AuditReport form, Locale locale)
			throws ParseException {

		if (form.getUserName() != null && !form.getUserName().trim().equals("")) {
			jpaQuery.setParameter("uname", form.getUserName());
		}
		if (form.getHostName() != null && !form.getHostName().trim().equals("")) {
			jpaQuery.setParameter("host", form.getHostName());
		}
		if (form.getAuditAction() != null
				&& !form.getAuditAction().trim().equals("")) {
			jpaQuery.setParameter("action", form.getAuditAction());
		}
		String dateTime = null;
		boolean hasTime = false;
		// A time is used only if there is a date; date "d" with time "t" becomes "d t" and sets
		// hasTime. A time with no date is ignored.
		if (form.getStartDate() != null && !form.getStartDate().trim().equals("")) {
			dateTime = form.getStartDate();
			if (form.getStartTime() != null
					&& !form.getStartTime().trim().equals("")) {

				dateTime = dateTime + " " + form.getStartTime();
				hasTime = true;
			}
		}

		// With a time, the text is parsed with the LONG date plus LONG time format of the locale;
		// without one, only the LONG date format is used.
		DateFormat dateFormatter = hasTime ? DateFormatterFactory
				.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale)
				: DateFormatterFactory.getDateInstance(DateFormat.LONG, locale);
		
		if (dateTime != null) {
			Date start = dateFormatter.parse(dateTime);
			jpaQuery.setParameter("startTime", start);
		}
		
		// Both variables are reset so that the end value picks its format on its own terms, not
		// the start value's.
		hasTime = false;
		dateTime = null;
		if (form.getEndDate() != null && !form.getEndDate().trim().equals("")) {
			dateTime = form.getEndDate();
			if (form.getEndTime() != null
					&& !form.getEndTime().trim().equals("")) {

				dateTime = dateTime + " " + form.getEndTime();
				hasTime = true;
			}
		}

		if (dateTime != null) {
			dateFormatter = hasTime ? DateFormatterFactory
					.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale)
					: DateFormatterFactory.getDateInstance(DateFormat.LONG, locale);
			Date end = dateFormatter.parse(dateTime);
			jpaQuery.setParameter("endTime", end);
		}
	}

	/**
	 * Clauses are added in the order user, start, end, action, host; the first one adds " where "
	 * and later ones are joined with " AND ". For example, user "adm%" with only an end date gives
	 * "SELECT x from ConsoleAuditEvent x where x.userName like :uname AND x.auditDateTime <
	 * :endTime". Both date bounds are strict.
	 */
	private String buildQueryString(AuditReport form) {
		StringBuffer sqlString = new StringBuffer(
				"SELECT x from ConsoleAuditEvent x");
		boolean whereClauseSet = false;
		// Reassigned for each text field, so a % in one field does not turn another field's
		// comparison into like.
		String comparator = "=";

		if (form.getUserName() != null && !form.getUserName().trim().equals("")) {
			comparator = getComparator(form.getUserName());
			if (!whereClauseSet) {
				sqlString.append(" where ");
				whereClauseSet = true;
			}
			sqlString.append("x.userName ").append(comparator).append(" :uname");
		}
		if (form.getStartDate() != null && !form.getStartDate().trim().equals("")) {
			if (!whereClauseSet) {
				sqlString.append(" where ");
				whereClauseSet = true;
				sqlString.append("x.auditDateTime > :startTime");
			} else {
				sqlString.append(" AND x.auditDateTime > :startTime");
			}
		}
		if (form.getEndDate() != null && !form.getEndDate().trim().equals("")) {
			if (!whereClauseSet) {
				sqlString.append(" where ");
				whereClauseSet = true;
				sqlString.append("x.auditDateTime < :endTime");
			} else {
				sqlString.append(" AND x.auditDateTime < :endTime");
			}
		}
		if (form.getAuditAction() != null
				&& !form.getAuditAction().trim().equals("")) {
			comparator = getComparator(form.getAuditAction());
			if (!whereClauseSet) {
				sqlString.append(" where ");
				whereClauseSet = true;
				sqlString.append("x.attemptedAction ").append(comparator).append(
						" :action");
			} else {
				sqlString.append(" AND x.attemptedAction ").append(comparator)
						.append(" :action");
			}
		}
		if (form.getHostName() != null && !form.getHostName().trim().equals("")) {
			comparator = getComparator(form.getHostName());
			if (!whereClauseSet) {
				sqlString.append(" where ");
				whereClauseSet = true;
				sqlString.append("x.originatingHost ").append(comparator).append(
						" :host");
			} else {
				sqlString.append(" AND x.originatingHost ").append(comparator)
						.append(" :host");
			}
		}

		return sqlString.toString();
	}

	/**
	 * Any % in the value selects like, so "jo%" gives like and "john" gives =.
	 */
	private String getComparator(String compare) {
		return compare.indexOf("%") != -1 ? "like" : "=";
	}

	/**
	 * A transaction is still active here only if commit was not reached, so a failed write is
	 * undone before the manager is closed.
	 */
	private void closeEntityManager(EntityManager entityManager) {
		if (entityManager.getTransaction().isActive()) {
			entityManager.getTransaction().rollback();
		}
		entityManager.close();
	}

	/**
	 * The caller's events are merged into this manager before removal and deleted in one
	 * transaction; an empty list commits with nothing removed.
	 */
	@Override
	public synchronized void purgeSelectedAudits(List<ConsoleAuditEvent> events) {
		
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.flush();
			for (ConsoleAuditEvent event : events) {
				entityManager.remove(entityManager.merge(event));
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
		
	}

}
