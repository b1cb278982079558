/*
 * Forwards server log entries to five static logging methods obtained by reflection, keeping only
 * entries that pass a linked list of type and subsystem patterns. eventSetup first replays the
 * current log file from just after the most recent server start banner, using the startup
 * patterns. It then registers this object for live log events when runtime patterns exist, and
 * action filters each live entry with the runtime patterns. Lines with no type header take the
 * type of the last typed line through the shared lastType field. Patterns must be added before
 * eventSetup, and eventTeardown undoes the registration.
 */
package plugin.ejb;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

import weblogic.common.ParamSet;
import weblogic.common.ParamValue;
import weblogic.common.T3Services;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionNull;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.event.evaluators.EvaluateDef;

public class EventTracker extends ActionNull implements EvaluateDef {
	private EventRegistrationDef logRegistration;
	private LogMessage currentMessage;
	private int lastType = LogMessage.NONE;
	private String lastSubsystem;
	private MessagePattern startupPatterns;
	private MessagePattern runtimePatterns;

	private Method logInformation;
	private Method logWarning;
	private Method logError;
	private Method logDebug;
	private Method logSecurity;

	private final static boolean debugOutput = false;

	public EventTracker(Method logInformation,
						Method logWarning,
						Method logError,
						Method logDebug,
						Method logSecurity) {
		this.logInformation = logInformation;
		this.logWarning = logWarning;
		this.logError = logError;
		this.logDebug = logDebug;
		this.logSecurity = logSecurity;
	}

	/**
	 * Prepends, so the newest pattern is tested first; since any single match is enough, order
	 * does not change the result.
	 */
	public void addStartupPattern(MessagePattern pattern) {
		pattern.setNext(startupPatterns);
		startupPatterns = pattern;
	}

	public void addRuntimePattern(MessagePattern pattern) {
		pattern.setNext(runtimePatterns);
		runtimePatterns = pattern;
	}

	/**
	 * Stops at the first matching pattern; a null list matches nothing.
	 */
	private boolean matchPatterns(MessagePattern patterns, int type, String subsystem) {
		while (patterns != null) {
			if (patterns.match(type, subsystem)) {
				return true;
			}
			patterns = patterns.getNext();
		}
		return false;
	}

	public void eventSetup() {
		// if startup patterns defined then play back recent messages
		if (startupPatterns != null) {
			try {
				String currentLog = T3Services.getT3Services().config().getProperty("weblogic.system.logFile");
				File file = new File(currentLog);
				RandomAccessFile raf = new RandomAccessFile(file, "r");
				long length = raf.length();
				// end is the index of the last byte, so an empty file gives end -1 and start 0.
				long end = length - 1;

				// back up about 100 lines (average 250 bytes a line)
				int slack = 25000;
				// For a 100000-byte file, end is 99999 and the first window starts at 74999; each
				// later pass moves back another 25000 bytes.
				long start = Math.max(end - slack, 0);

				long position = -1;
				// Repeats until the banner is found or, once the next window would start at or
				// before byte 0, replay falls back to the beginning of the file.
				while (position == -1) {
					raf.seek(start);
					String s;
					// After a seek the first read may be a partial line; a line counts only if the
					// pointer after reading it is still before end.
					while ((s = raf.readLine()) != null &&
								raf.getFilePointer() < end) {
						if ((s.indexOf(" **") != -1) &&
								(s.indexOf(" ************") != -1) &&
								((s.indexOf("TengahServer") != -1) ||
								 (s.indexOf("WebLogicServer") != -1)) &&
								(s.indexOf("<I>") != -1)) {
							// Taken after the banner line is read, so replay begins with the line
							// that follows it.
							position = raf.getFilePointer();
							break;
						}
					}
					end = start;
					start -= slack;

					// if the server start banner was not found, start from
					// beginning of file
					if ((position == -1) && (start <= 0)) {
						position = 0;
					}
				}
				raf.seek(position);

				String s;
				LogMessage message;
				while ((s = raf.readLine()) != null) {
					// Lines with no recognised header come back as NONE and take the previous type
					// and subsystem, so continuation lines are filtered like the entry they belong
					// to.
					message = LogMessageParser.parse(s, currentMessage);
					if (message.type == LogMessage.NONE) {
						message.type = lastType;
						message.subsystem = lastSubsystem;
					} else {
						lastType = message.type;
						lastSubsystem = message.subsystem;
					}
					if (matchPatterns(startupPatterns, message.type, message.subsystem)) {
						logMessage(message);
					}
				}

				// Any failure while reading ends the replay silently, but runtime registration
				// below still runs.
				try {
					raf.close();
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		}

		if (runtimePatterns != null) {
			try {
				logRegistration = T3Services.getT3Services().events().getEventRegistration(
																"WEBLOGIC.LOG",
	    														new Evaluate("plugin.ejb.EventTracker", null),
																new Action(this, null));
				logRegistration.register();
			} catch (EventRegistrationException e) {
				// A failed registration leaves the field null, so eventTeardown has nothing to
				// undo.
				logRegistration = null;
			}
		}
	}

	public void eventTeardown() {
		if (logRegistration != null) {
			try {
				logRegistration.unregister();
			} catch (EventRegistrationException e) {
			}
			// Cleared so a second teardown call does nothing.
			logRegistration = null;
		}
	}

	public boolean evaluate(EventMessageDef msg) {
		// Accepts every message; all filtering happens in action.
		return true;
	}

	public void action(EventMessageDef msg) {
		ParamSet params = msg.getParameters();
		String s = null;
		try {
		    // A missing or non-string "Entry" value leaves s null, and the event is dropped.
		    ParamValue p = params.getValue("Entry");
		    if (p.isString()) {
				s = p.toString();
		    }
		} catch (Exception e) {
		}
		if (s == null) {
			return;
		}
		LogMessage message = LogMessageParser.parse(s, currentMessage);
		if (message.type == LogMessage.NONE) {
			// Live continuation lines inherit only the type; their subsystem stays as parsed.
			message.type = lastType;
		} else {
			lastType = message.type;
		}

		if (matchPatterns(runtimePatterns, message.type, message.subsystem)) {
			logMessage(message);
		}
	}

	private void logMessage(LogMessage message) {
		Object[] args = { message.msg };

		// Type NONE or any unlisted code is sent to the information method.
		Method method = logInformation;

		if (message.type == LogMessage.INFORM) {
			method = logInformation;
		} else if (message.type == LogMessage.WARNING) {
			method = logWarning;
		} else if (message.type == LogMessage.ERROR) {
			method = logError;
		} else if (message.type == LogMessage.DEBUG) {
			method = logDebug;
		} else if (message.type == LogMessage.SECURITY) {
			method = logSecurity;
		}

		try {
			// The methods are static and take one String; exceptions from the call are ignored.
			method.invoke(null, args);
		} catch (Throwable t) {
		}
	}

	/**
	 * Loads the class named by the first argument, or a default, and wires its String methods in,
	 * sending debug and security to logInformation.
	 */
	public static void main(String args[]) {
		try {
			Class c;
			if (args.length == 0) {
				c = Class.forName("com.symantec.itools.distdbg.agents.registry.DebugEnabler");
			} else {
				c = Class.forName(args[0]);
			}

			Class params[] = { String.class };

			EventTracker tracker = new EventTracker(c.getMethod("logInformation", params),
													c.getMethod("logWarning", params),
													c.getMethod("logError", params),
													c.getMethod("logInformation", params),
													c.getMethod("logInformation", params));

			// These two patterns are alternatives: an ERROR from any subsystem, or any entry from
			// the EJB subsystem.
			tracker.addStartupPattern(new MessagePattern(LogMessage.ERROR));
			tracker.addStartupPattern(new MessagePattern("EJB"));
			tracker.addRuntimePattern(new MessagePattern(LogMessage.ERROR));
			tracker.addRuntimePattern(new MessagePattern("EJB"));
			tracker.eventSetup();
		} catch (Exception e) {
			System.out.println("EventTracker: No debug enabler found");
		}
	}
}
