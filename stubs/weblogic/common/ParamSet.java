// Stand-in for the WebLogic server's ParamSet: the named parameters of an event.
package weblogic.common;

import java.util.Hashtable;

public class ParamSet {
	private Hashtable values = new Hashtable();

	public void setParam(String name, Object value) {
		values.put(name, new ParamValue(value));
	}

	public ParamValue getValue(String name) {
		return (ParamValue) values.get(name);
	}
}
