package belmetia.datastructures;

import belmetia.exceptions.InvalidAddressException;
import belmetia.exceptions.InvalidCHTCodeDataException;
import belmetia.exceptions.InvalidValueException;
import belmetia.exceptions.NameTooLongException;

/**
 * This class is used to hold the data of each CHT code, as parsed
 * from a 28-byte record of a .CHT file or created directly.
 *
 * @see belmetia.tools.AbstractCHTFileReader
 */
public abstract class AbstractCHTCode implements CHTCode {

  /**
   * The state of the CHT code (active or inactive).
   */
  private boolean active = false;

  /**
   * The address in play.
   */
  private int address;

  /**
   * The "value" that shall be held in memory at the given address
   * when this CHT code is active and in play.
   */
  private int value;

  /**
   * The name, or what this code does or represents.
   */
  private String name;

  /**
   * Creates a CHTCode object simply from the name of the cheat, the
   * address, value, and whether or not it should be set to active
   * (e.g., is in play, in effect).
   */
  public static CHTCode createCHTCode( String name, int address, int value, boolean active ) {
    // Goes through the same setters, so out-of-range arguments throw unchecked exceptions.
    return new BasicCHTCode(name,address,value,active);
  }

  /**
   * Derives the name, address, value and active state out of a CHT
   * code record.
   *
   * @param cht The 28-byte record.
   *
   * @return The parsed CHTCode.
   *
   * @throws InvalidCHTCodeDataException if the record is too short.
   *
   * @see belmetia.tools.AbstractCHTFileReader
   */
  public static CHTCode parseCHTCode( byte cht[] ) throws InvalidCHTCodeDataException {
    // Only 0x04 in byte 0 marks a code inactive; any other byte leaves it active.
    boolean active = true;
    String name = "";
    int address = 0;
    int value = 0;
    // record layout as read here:
    // -----------------------------
    // byte[0]      0x04 means that the cheat is inactive, anything
    //              else means active.
    // byte[1]      the "value" in play.
    // byte[2..4]   the address in play, least significant byte first.
    // byte[8..25]  the name of the cheat (up to 18 characters),
    //              terminated by a 0 byte when shorter.
    try {
      if ( cht[0] == 0x04 ) active = false;
      // Reads bytes 4, 3, 2 in that order. Masking with 0xFF stops sign extension, which would set
      // the high bits and fail the 24-bit check. E.g. bytes 56 34 12 give 0x12, then 0x1234, then
      // 0x123456.
      for ( int i = 4; i > 1; i-- )
        address = ( address << 8 ) | ( cht[i] & 0xFF );
      // Masked to 0..255 so a byte such as 0x80 becomes 128, not -128.
      value = cht[1] & 0xFF;
      // Bytes 8..25 allow at most 18 characters, matching the setName limit. A 0 byte ends the
      // name early.
      for ( int i = 8; ( i < 26 ) && ( cht[i] != 0 ); i++ ) {
        name += (char)( cht[i] & 0xFF );
      }
      // Three masked bytes always fit 24 bits, the value always fits 8 bits, and the name is at
      // most 18 characters, so the setters accept them.
      return new BasicCHTCode(name,address,value,active);
    } catch ( ArrayIndexOutOfBoundsException aiobe ) {
      // Reading any index past the end of a short array becomes this exception.
      throw new InvalidCHTCodeDataException();
    }
  }

  /**
   * Returns a boolean value which is set to <b>true</b> if the CHT
   * code is active (e.g., in effect), otherwise returns <b>false</b>
   * (inactive, e.g., not in effect).
   */
  public boolean isActive() {
    return this.active;
  }

  /**
   * Sets the active state of the CHT Code to a value of <b>true</b>
   * or <b>false</b>.
   */
  public void setActive( boolean active ) {
    this.active = active;
  }

  /**
   * Returns the address of the CHT Code.
   */
  public int getAddress() {
    return this.address;
  }

  /**
   * Sets the address of the CHT Code to the specified value (despite
   * being stored inside of an <b>int</b> variable, it is really a
   * flat 3 byte space (e.g., an unsigned 24-bit int)).
   */
  public void setAddress( int address ) throws InvalidAddressException {
    // e.g., if any of these bits exist, then it is not a 24-bit
    // address space)
    if ( ( address & 0xFF000000 ) != 0 )
      throw new InvalidAddressException();
    // Reached only for 0..0xFFFFFF; e.g. 0x1000000 and every negative int were rejected above.
    this.address = address;
  }

  /**
   * Returns the value of the CHT Code.
   */
  public int getValue() {
    return this.value;
  }

  /**
   * Sets the value of the CHT Code to the specified value (despite
   * being stored inside of an <b>int</b> variable, it is really a
   * flat 1 byte space (e.g., an unsigned 8-bit int))
   */
  public void setValue( int value ) throws InvalidValueException {
    // e.g., if any of these bits exist, then it is not an 8-bit
    // value)
    if ( ( value & 0xFFFFFF00 ) != 0 )
      throw new InvalidValueException();
    // Reached only for 0..255; e.g. 0x100 or -1 were rejected above.
    this.value = value;
  }

  /**
   * Returns the name of the CHT Code (maximum of 18 characters).
   */
  public String getName() {
    return this.name;
  }

  /**
   * Sets the name of the CHT Code to the specified value (maximum of
   * 18 characters).
   */
  public void setName( String name ) throws NameTooLongException {
    // A null name fails here with NullPointerException.
    if ( name.length() > 18 )
      throw new NameTooLongException();
    this.name = name;
  }

}
