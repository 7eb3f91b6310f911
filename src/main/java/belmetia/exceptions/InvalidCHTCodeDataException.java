/*
 * Unchecked error raised when a CHT record is too short to parse.
 */
package belmetia.exceptions;

public class InvalidCHTCodeDataException extends RuntimeException {

  public InvalidCHTCodeDataException() {
    super();
  }

  public String toString() {
    return "InvalidCHTCodeDataException"; 
  }

}
