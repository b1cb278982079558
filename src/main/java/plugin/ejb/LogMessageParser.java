package plugin.ejb;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

// Expected line layout:
// <date>:<T> <Subsystem> Message
// where T is a single message type character

class LogMessageParser {
	/**
	 * Both objects are shared by every call and reset when a call starts, so calls must not
	 * overlap.
	 */
	static DateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");

	static ParsePosition position = new ParsePosition(0);

	static LogMessage parse(String msg, LogMessage reuse) {
		int len = msg.length();
		format.setLenient(false);
		int type = LogMessage.NONE;
		String subsystem = null;
		position.setIndex(0);
		Date date = format.parse(msg, position);
		int index = position.getIndex();
		// A line that does not start with a strictly parsed date keeps type NONE, a null subsystem
		// and the whole text.
		if ((date != null) && (index < len)) {
			if (msg.charAt(index) == ':') {
				index++;
				if (index < len) {
					// look for <*>
					if (msg.charAt(index) == '<') {
						if (len > index+2) {
							if (msg.charAt(index+2) == '>') {
								index++;
								type = LogMessage.messageType(msg.charAt(index));
								// Skips the type character, '>' and one more character. For
								// example, ":<E> <EJB> text" leaves "<EJB> text" with subsystem
								// EJB.
								index = index + 3;
								// get the rest of the message
								msg = msg.substring(index);

								// may have message type but no subsystem
								len = msg.length();
								index = 0;
								// "<>" gives an empty subsystem; a '<' with no closing '>' leaves
								// it null.
								if (index < len && msg.charAt(index) == '<') {
									for (index++; index < len; index++) {
										if (msg.charAt(index) == '>') {
											subsystem = msg.substring(1, index);
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		if (reuse == null) {
			return new LogMessage(date, type, subsystem, msg);
		} else {
			// reuse structure
			reuse.timestamp = date;
			reuse.type = type;
			reuse.subsystem = subsystem;
			reuse.msg = msg;
			return reuse;
		}
	}
}
