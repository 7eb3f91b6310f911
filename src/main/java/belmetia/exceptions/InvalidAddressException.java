/*
 * Unchecked error thrown when an address does not fit in 24 bits.
 */
package belmetia.exceptions;

public class InvalidAddressException extends RuntimeException {

  public InvalidAddressException() {
    super();
  }

  public String toString() {
    return "InvalidAddressException"; 
  }

}
