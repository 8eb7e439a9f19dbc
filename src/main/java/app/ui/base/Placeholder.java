/*
 * Empty class with no fields or methods.
 */
package app.ui.base;

public class Placeholder {
}
