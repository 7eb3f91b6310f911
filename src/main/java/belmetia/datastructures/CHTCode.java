/*
 * Contract for one CHT code: an active flag, an address, a one-byte value and a name, whose
 * setters may reject out-of-range input.
 */
package belmetia.datastructures;

import belmetia.exceptions.InvalidAddressException;
import belmetia.exceptions.InvalidValueException;
import belmetia.exceptions.NameTooLongException;

public interface CHTCode {

  public boolean isActive();

  public void setActive( boolean active );

  public int getAddress();

  public void setAddress( int address ) throws InvalidAddressException;

  public int getValue();

  public void setValue( int value ) throws InvalidValueException;

  public String getName();

  public void setName( String name ) throws NameTooLongException;

}
