// Stand-in for the WebLogic server's ActionNull: an event action that does nothing.
package weblogic.event.actions;

import weblogic.event.common.EventMessageDef;

public class ActionNull {
	public void action(EventMessageDef msg) {
	}
}
