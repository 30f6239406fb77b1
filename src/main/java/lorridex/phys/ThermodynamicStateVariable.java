/*
 * Pairs each state variable with a display name, which toString, getStrings and createFromString
 * use in both directions.
 */
package lorridex.phys;

/**
 * The state variables pressure P, volume V and temperature T of a thermodynamic system.
 */
public enum ThermodynamicStateVariable {

	P("pressure"), V("volume"), T("temperature");

	private final String text;

	ThermodynamicStateVariable(String text) {
		this.text = text;
	}

	/**
	 * @return the names of all constants, in declaration order
	 */
	public static String[] getStrings() {
		ThermodynamicStateVariable[] all = values();
		String[] s = new String[all.length];
		for (int i = 0; i < all.length; i++) s[i] = all[i].text;
		return s;
	}

	/**
	 * @param s a name as given by getStrings/toString
	 * @return the constant of that name
	 * @throws IllegalArgumentException for an unknown name
	 */
	public static ThermodynamicStateVariable createFromString(String s) {
		// Matches the display name, not the constant name: "pressure" gives P, while
		// valueOf("pressure") would throw.
		for (ThermodynamicStateVariable v : values())
			if (v.text.equals(s)) return v;
		throw new IllegalArgumentException("no ThermodynamicStateVariable: " + s);
	}

	public String toString() {
		return text;
	}
}
