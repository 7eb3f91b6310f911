/*
 * Checks how parseCHTCode turns a 28-byte record built by CHTRecords.record into a code, and how
 * the setters of a code made by createCHTCode bound their inputs.
 */
package belmetia.datastructures;

import static belmetia.CHTRecords.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import belmetia.exceptions.InvalidAddressException;
import belmetia.exceptions.InvalidCHTCodeDataException;
import belmetia.exceptions.InvalidValueException;
import belmetia.exceptions.NameTooLongException;

import org.junit.Test;

/**
 * The record rules of parseCHTCode and of the setters.
 */
public class AbstractCHTCodeTest {

  @Test
  public void onlyFlag04MarksACodeInactive() {
    // Flag 0x04 gives an inactive code and flag 0x01 an active one.
    assertFalse(AbstractCHTCode.parseCHTCode(record(0x04,0,0,"")).isActive());
    assertTrue(AbstractCHTCode.parseCHTCode(record(0x01,0,0,"")).isActive());
  }

  @Test
  public void readsALittleEndianAddressAndAnUnsignedValue() {
    // 0xFEDCBA is stored as bytes BA DC FE at offsets 2..4 and must come back whole. Value 0x80 is
    // -128 as a signed Java byte, so expecting 128 shows it is read unsigned.
    CHTCode code = AbstractCHTCode.parseCHTCode(record(0,0x80,0xFEDCBA,""));
    assertEquals(0xFEDCBA,code.getAddress());
    assertEquals(0x80,code.getValue());
  }

  @Test
  public void nameEndsAtAZeroByteOrAfter18Characters() {
    assertEquals("Lives",AbstractCHTCode.parseCHTCode(record(0,0,0,"Lives")).getName());
    // Eighteen characters fill bytes 8..25, and bytes 26 and 27 are set non-zero so that no zero
    // byte ends the name. The expected name still stops at 18 characters, so those two bytes are
    // ignored.
    byte cht[] = record(0,0,0,"ABCDEFGHIJKLMNOPQR");
    cht[26] = 'S';
    cht[27] = 'T';
    assertEquals("ABCDEFGHIJKLMNOPQR",AbstractCHTCode.parseCHTCode(cht).getName());
  }

  @Test
  public void aShortRecordIsInvalidData() {
    // A 4-byte array is short of the 28 a record takes.
    assertThrows(InvalidCHTCodeDataException.class,() -> AbstractCHTCode.parseCHTCode(new byte[4]));
  }

  @Test
  public void settersRejectValuesOutOfRange() {
    // The code is created at the upper limits 0xFFFFFF and 0xFF, and each setter is then given one
    // past its limit; the 19-character name is one past 18.
    CHTCode code = AbstractCHTCode.createCHTCode("Lives",0xFFFFFF,0xFF,true);
    assertThrows(InvalidAddressException.class,() -> code.setAddress(0x1000000));
    assertThrows(InvalidValueException.class,() -> code.setValue(0x100));
    assertThrows(NameTooLongException.class,() -> code.setName("ABCDEFGHIJKLMNOPQRS"));
  }

}
