/*
 * Checks how LogMessageParser.parse splits one line. A dated line yields a timestamp, the type
 * from its bracketed letter, an optional subsystem and the text after the type. A line without a
 * date is kept whole as a continuation of type NONE.
 */
package plugin.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class LogMessageParserTest {
	@Test
	void datedLineGivesTypeSubsystemAndMessage() {
		LogMessage m = LogMessageParser.parse("Fri Dec 11 08:00:06 UTC 2026:<W> <RMI> slow call", null);
		assertNotNull(m.timestamp);
		assertEquals(LogMessage.WARNING, m.type);
		assertEquals("RMI", m.subsystem);
		// The message keeps the subsystem tag.
		assertEquals("<RMI> slow call", m.msg);
	}

	@Test
	void typeWithoutSubsystem() {
		LogMessage m = LogMessageParser.parse("Fri Dec 11 08:00:06 UTC 2026:<S> access denied", null);
		assertEquals(LogMessage.SECURITY, m.type);
		assertNull(m.subsystem);
		assertEquals("access denied", m.msg);
	}

	@Test
	void lineWithoutDateIsAContinuation() {
		LogMessage m = LogMessageParser.parse("\tat Pool.open(Pool.java:12)", null);
		assertNull(m.timestamp);
		assertEquals(LogMessage.NONE, m.type);
		assertNull(m.subsystem);
		// Leading tab is preserved.
		assertEquals("\tat Pool.open(Pool.java:12)", m.msg);
	}
}
