package belmetia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper that builds 28-byte .CHT records and writes them to
 * files.
 */
public class CHTRecords {

  /**
   * Builds one record: flag byte, value byte, little-endian 24-bit
   * address in bytes 2..4, and the name from byte 8 on.
   */
  public static byte[] record( int flag, int value, int address, String name ) {
    byte cht[] = new byte[28];
    cht[0] = (byte)flag;
    cht[1] = (byte)value;
    for ( int i = 2; i < 5; i++, address >>= 8 )
      cht[i] = (byte)address;
    for ( int i = 0; i < name.length(); i++ )
      cht[8+i] = (byte)name.charAt(i);
    return cht;
  }

  /**
   * Writes the given parts one after another into the file.
   */
  public static File write( File file, byte[]... parts ) throws IOException {
    FileOutputStream out = new FileOutputStream(file);
    for ( byte part[] : parts )
      out.write(part);
    out.close();
    return file;
  }

  /**
   * A valid file of two codes, printed as "7E1234:0A is active   (Lives)"
   * and "000001:FF is inactive (Infinite Energy 99)".
   */
  public static File writeTwoCodes( File file ) throws IOException {
    return write(file,record(0x00,0x0A,0x7E1234,"Lives"),
                 record(0x04,0xFF,0x000001,"Infinite Energy 99"));
  }

}
