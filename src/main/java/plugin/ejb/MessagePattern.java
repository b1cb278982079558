/*
 * One filter rule in the singly linked list that EventTracker builds, matching on type, subsystem
 * or both.
 */
package plugin.ejb;

class MessagePattern {
	int type;
	String subsystem;
	MessagePattern next;

	public MessagePattern(int type, String subsystem) {
		this.type = type;
		this.subsystem = subsystem;
	}

	public MessagePattern(int type) {
		this(type, null);
	}

	public MessagePattern(String subsystem) {
		this(LogMessage.NONE, subsystem);
	}

	/**
	 * For example, MessagePattern("EJB") matches (WARNING, "EJB") but not (WARNING, "JDBC"), and a
	 * null message subsystem fails any pattern that names one.
	 */
	public boolean match(int mtype, String msubsystem) {
		// NONE type and null subsystem act as wildcards
		return (!(((this.type != LogMessage.NONE) && (this.type != mtype)) ||
				((this.subsystem != null) && (!this.subsystem.equals(msubsystem)))));
	}

	public MessagePattern getNext() {
		return next;
	}

	public void setNext(MessagePattern next) {
		this.next = next;
	}
}
