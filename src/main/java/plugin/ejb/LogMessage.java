/*
 * Holds one parsed log entry, its type code, subsystem, text and timestamp, and maps header
 * letters to the type codes 1 to 5, with NONE 0 meaning no type was found.
 */
package plugin.ejb;

import java.util.Date;

class LogMessage {
	public static int NONE = 0;
	public static int INFORM = NONE + 1;
	public static int WARNING = INFORM + 1;
	public static int ERROR = WARNING + 1;
	public static int DEBUG = ERROR + 1;
	public static int SECURITY = DEBUG + 1;

	public int type = NONE;
	public String subsystem;
	public String msg;
	public Date timestamp;
	public LogMessage next;

	/**
	 * Any letter outside I, W, E, D and S, for example 'X', yields NONE.
	 */
	public static int messageType(char c) {
		if (c == 'I') {
			return INFORM;
		} else if (c == 'W') {
			return WARNING;
		} else if (c == 'E') {
			return ERROR;
		} else if (c == 'D') {
			return DEBUG;
		} else if (c == 'S') {
			return SECURITY;
		}
		return NONE;
	}

	public LogMessage(Date timestamp, int type, String subsystem, String msg) {
		this.msg = msg;
		this.timestamp = timestamp;
		this.type = type;
		this.subsystem = subsystem;
	}
}
