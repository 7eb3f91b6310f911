/*
 * Unchecked error for a file that cannot be read or parsed; toString appends the message only when
 * it is non-empty.
 */
package belmetia.exceptions;

public class CHTFileException extends RuntimeException {

  public CHTFileException() {
    super();
  }
  
  public CHTFileException( String msg ) {
    super(msg);
  }
  
  public String toString() {
    if ( getMessage() != null && getMessage().length() > 0 )
      return "CHTFileException: "+getMessage();
    else
      return "CHTFileException"; 
  }
  
}
