package plugin.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class EventTrackerTest {
	// the test's debug enabler: records which method got which message
	public static class Recorder {
		static StringBuffer log = new StringBuffer();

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
		System.setProperty("weblogic.system.logFile", "stubs/weblogic.log");
		Recorder.log.setLength(0);
		EventTracker.main(new String[] { Recorder.class.getName() });
		assertEquals("E:<JDBC> pool failed\n"
				+ "E:java.sql.SQLException: Connection refused\n"
				+ "I:<EJB> Deployed : account.AccountBean\n", Recorder.log.toString());
	}

	@Test
	void startWithAWrongEnablerNameSaysSo() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			EventTracker.main(new String[] { "no.such.Enabler" });
		} finally {
			System.setOut(out);
		}
		assertEquals("EventTracker: No debug enabler found", printed.toString().trim());
	}
}
