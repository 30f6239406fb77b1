package lorridex.model;

/**
 * Marks a component whose world range (minimum and maximum x and y) can be adjusted.
 */
public interface SizeAdjustable {
}
