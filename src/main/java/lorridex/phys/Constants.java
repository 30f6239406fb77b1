package lorridex.phys;

/**
 * Universal constants used in physics simulation.
 * NOTE: All values are in SI units (What else!).
 */
public class Constants {
	public static final double R = 8.31;
	public static final double T0K = 273.15;
	public static final double G = 9.80665;
	public static final double E0 = 1.60217653e-19; //electron charge
	public static final double HBAR = 1.05457168E-34; //reduced Planck's constant
	public static final double ME = 9.1093826e-31; // electron mass 
	public static final double EPSILON0 = 8.854187817e-12;

    /**
     * The private constructor prevents instances. The class only holds static values.
     */
    private Constants(){}
}
