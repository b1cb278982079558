// Stand-in for the WebLogic server's EvaluateDef: decides whether an event
// reaches a registration's action.
package weblogic.event.evaluators;

import weblogic.event.common.EventMessageDef;

public interface EvaluateDef {
	boolean evaluate(EventMessageDef msg);
}
