/*
 * Unchecked error thrown when a name is longer than 18 characters.
 */
package belmetia.exceptions;

public class NameTooLongException extends RuntimeException {

  public NameTooLongException() {
    super();
  }

  public String toString() {
    return "NameTooLongException"; 
  }

}
