/*
 * A concrete CHT code built through the checking setters, so a bad name, address or value throws
 * from the constructor.
 */
package belmetia.datastructures;

import belmetia.BelmeTia;

class BasicCHTCode extends AbstractCHTCode {

  protected BasicCHTCode( String name, int address, int value, boolean active ) {
    setName(name);
    setAddress(address);
    setValue(value);
    setActive(active);
  }

  /**
   * Address 0x1A2B with value 0x5 prints as "001A2B:05 is active  (name)"; "active" is
   * space-padded to the width of "inactive".
   */
  public String toString() {
    String address = BelmeTia.zeroPad(Integer.toHexString(getAddress()).toUpperCase(),6);
    String value = BelmeTia.zeroPad(Integer.toHexString(getValue()).toUpperCase(),2);
    String active = ( isActive() ) ? "active  " : "inactive";
    return address+":"+value+" is "+active+" ("+getName()+")";
  }

}
