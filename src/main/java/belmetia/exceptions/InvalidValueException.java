/*
 * Unchecked error thrown when a value does not fit in one byte.
 */
package belmetia.exceptions;

public class InvalidValueException extends RuntimeException {

  public InvalidValueException() {
    super();
  }

  public String toString() {
    return "InvalidValueException";
  }

}
