/*
 * Throws IllegalArgumentException with a String.format message when the expression is false.
 */
package unnamed;

public class Preconditions {
  public static void checkArgument(boolean expression, String errorMessage, Object... errorMessageArgs){
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessage, errorMessageArgs));
    }
  }
}
