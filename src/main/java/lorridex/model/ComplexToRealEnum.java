/*
 * Reordering the constants changes what each int index selects.
 */
package lorridex.model;

/**
 * The ways to map a complex value z to a real one: real part, imaginary part, |z|, |z|^2 and phase.
 * The order is the index used by the int setters of the beans.
 */
public enum ComplexToRealEnum {
  REAL, IMAG, ABS, ABS2, PHASE
}
