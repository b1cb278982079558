// Stand-in for the WebLogic server's ParamValue: the value of one parameter.
package weblogic.common;

public class ParamValue {
	private Object value;

	public ParamValue(Object value) {
		this.value = value;
	}

	public boolean isString() {
		return value instanceof String;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
