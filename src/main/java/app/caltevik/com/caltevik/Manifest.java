/*
 * Holds the string name of a permission for this application package as a constant, under a nested
 * permission class.
 */
package app.caltevik.com.caltevik;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.caltevik.com.caltevik.permission.C2D_MESSAGE";
  }
}
