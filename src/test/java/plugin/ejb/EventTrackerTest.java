/*
 * Tests EventTracker through its static main and through an instance built by hand, with Recorder
 * standing in for the debug enabler so that each report lands in one shared buffer tagged by
 * level. Log entries reach a tracker as WEBLOGIC.LOG events whose Entry parameter holds the line.
 * Recorder.log is static and shared by every test, so each test clears it just before the step it
 * checks. Trackers started by earlier tests can still receive later posts.
 */
package plugin.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import weblogic.common.ParamSet;
import weblogic.event.common.EventRegistrationDef;

class EventTrackerTest {
	// the test's debug enabler: records which method got which message
	public static class Recorder {
		/**
		 * Static, so it also collects reports from trackers that other tests left running.
		 */
		static StringBuffer log = new StringBuffer();

		/**
		 * Each method appends its level letter, the message and a newline, so logError("x") adds
		 * "E:x\n" and assertions see both order and level.
		 */
		public static void logInformation(String msg) {
			log.append("I:" + msg + "\n");
		}

		public static void logWarning(String msg) {
			log.append("W:" + msg + "\n");
		}

		public static void logError(String msg) {
			log.append("E:" + msg + "\n");
		}
	}

	@Test
	void startReplaysErrorsAndEjbEntriesSinceTheLastStart() {
		// The tracker replays the log named by this property.
		System.setProperty("weblogic.system.logFile", "stubs/weblogic.log");
		// Cleared before main because the replay happens during that call.
		Recorder.log.setLength(0);
		EventTracker.main(new String[] { Recorder.class.getName() });
		// Each expected line is the entry's message as the parser gives it, without date or type
		// letter.
		assertEquals("E:<JDBC> pool failed\n"
				+ "E:java.sql.SQLException: Connection refused\n"
				+ "I:<EJB> Deployed : account.AccountBean\n", Recorder.log.toString());
	}

	@Test
	void startWithAWrongEnablerNameSaysSo() {
		// Restored in finally, so a throwing main cannot leave later tests printing into the
		// buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			EventTracker.main(new String[] { "no.such.Enabler" });
		} finally {
			System.setOut(out);
		}
		// trim drops the line separator that println adds.
		assertEquals("EventTracker: No debug enabler found", printed.toString().trim());
	}

	/**
	 * The entry is an Object, so tests can also post a value that is not a String.
	 */
	static void post(Object entry) throws Exception {
		ParamSet params = new ParamSet();
		params.setParam("Entry", entry);
		EventRegistrationDef.post("WEBLOGIC.LOG", params);
	}

	@Test
	void tracksErrorsAndEjbEntriesLoggedAfterTheStart() throws Exception {
		EventTracker.main(new String[] { Recorder.class.getName() });
		// Cleared after main so that replayed file entries do not count.
		Recorder.log.setLength(0);
		post("Fri Dec 11 09:00:00 UTC 2026:<E> <JMS> queue full");
		post("Fri Dec 11 09:00:01 UTC 2026:<I> <EJB> Undeployed : account.AccountBean");
		// An informational HTTP entry is neither an error nor EJB, so it must not be reported.
		post("Fri Dec 11 09:00:02 UTC 2026:<I> <HTTP> GET /index.html");
		// A StringBuffer, not a String, so it is expected to be ignored even though its text reads
		// as an error.
		post(new StringBuffer("Fri Dec 11 09:00:03 UTC 2026:<E> <JMS> not a string"));
		String log = Recorder.log.toString();
		// contains rather than equals, since trackers from other tests may report the same entries
		// again.
		assertTrue(log.contains("E:<JMS> queue full\n"));
		assertTrue(log.contains("I:<EJB> Undeployed : account.AccountBean\n"));
		assertFalse(log.contains("index.html"));
		assertFalse(log.contains("not a string"));
	}

	@Test
	void teardownStopsTheTracking() throws Exception {
		Class params[] = { String.class };
		Method inform = Recorder.class.getMethod("logInformation", params);
		// Passing logInformation for all five targets makes every report come out tagged I.
		EventTracker tracker = new EventTracker(inform, inform, inform, inform, inform);
		// a subsystem that only this tracker follows
		tracker.addRuntimePattern(new MessagePattern("Teardown"));
		tracker.eventSetup();
		Recorder.log.setLength(0);
		post("Fri Dec 11 09:00:00 UTC 2026:<I> <Teardown> before");
		tracker.eventTeardown();
		post("Fri Dec 11 09:00:01 UTC 2026:<I> <Teardown> after");
		// A subsystem-only pattern matches any type, so the informational entry before teardown is
		// reported.
		assertEquals("I:<Teardown> before\n", Recorder.log.toString());
	}
}
