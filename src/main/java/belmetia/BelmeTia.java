package belmetia;

import belmetia.datastructures.CHTCode;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.exceptions.CHTFileException;
import belmetia.tools.AbstractCHTFileReader;
import belmetia.view.CHTApplet;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Entry point of the decoder. Started without arguments, it opens a
 * window holding a CHTApplet. Otherwise every argument is taken as a
 * .CHT file whose codes are printed to standard output:
 *
 * <br><br>
 * 
 * <code>java -jar belmetia.jar PUZZLE.CHT PUZZLE2.CHT</code>
 *
 * <br><br>
 *
 * The "-f" or "--force-open" option skips the file validity check for
 * all files that follow it on the command line.
 *
 * @version 2.1
 */
public class BelmeTia {

  /**
   * Name of application, and used in the title bar of the window
   * frame.
   */
  public static final String APP_NAME = "Java BelmeTia";

  public static final String APP_VERSION = "2.1";

  public static final String APP_COPYRIGHT = "Copyright (C) 2004 Sample Studio";

  public static final int APP_WIDTH = 640;

  public static final int APP_HEIGHT = 480;

  /**
   * Used for formatting addresses and values to be at least 6 or 2
   * characters wide (respectively), this allows a proper formatting
   * of hex characters such that a flat hex value is output with a
   * zero-padded representation using 6 or 2 characters (hex) wide
   * (which additionally could be used for other types of values as
   * well).
   */
  public static String zeroPad(String value, int width) {
    //
    // Left-pads the value with zeroes so that hex values line up
    // in a vertical "column" format. The buffer is allocated with
    // the resulting width up front.
    //
    StringBuffer b = new StringBuffer(width);
    // Adds no zeroes when the value is already as wide as the width, and never truncates. E.g.
    // zeroPad("1F",6) gives "00001F".
    for ( int v = width - value.length(); v > 0; v-- )
      b.append('0');
    b.append(value);
    return b.toString();
  }

  /**
   * Main entry point. Opens the window when no arguments are given,
   * otherwise dumps the codes of every file named on the command
   * line.
   */
  public static void main( String args[] ) {

    // If there are no arguments supplied, then open the window.
    if ( args.length == 0 ) {

      // Window title is the name followed by the version, e.g. "Java BelmeTia 2.1".
      JFrame frame = new JFrame(APP_NAME+" "+APP_VERSION);

      // get an instance of CHTApplet (JApplet, not awt.Applet), and
      // initialize it
      JApplet applet = new CHTApplet(frame);
      // Nothing else calls the applet's life-cycle methods here, so init and start run by hand
      // before the applet is added to the frame.
      applet.init();
      applet.start();

      // exit when the window is closed
      frame.addWindowListener( new WindowAdapter() {
          public void windowClosing( WindowEvent e ) {
            // Exits the whole JVM, so closing the window ends the program.
            System.exit(0);
          }
        } );

      // add the applet
      frame.getContentPane().add(applet);

      // resize the frame and show it!
      frame.setSize(APP_WIDTH,APP_HEIGHT);
      frame.show();

    }

    // Otherwise, let's assume that we want to read all supplied
    // files directly specified in the command-line argument
    // parameters...
    else {

      boolean forceOpenEnabled = false;

      // for each argument, assume it is a file-name
      for ( int arg = 0; arg < args.length; arg++ ) {

        // Options are matched case-insensitively. Once given, force-open stays on for every later
        // argument; files listed before it are still checked.
        if ( args[arg].equalsIgnoreCase("-f") ||
             args[arg].equalsIgnoreCase("--force-open") ) {
          forceOpenEnabled = true;
          // Skips the file handling so the option itself is never opened as a file.
          continue;
        }

        else {

          File file = new File(args[arg]);

          // A failure is reported per file and the loop goes on with the next argument.
          try {

            // the AbstractCHTFileReader class hides the actual
            // reader implementation
            CHTCodeIterator i = AbstractCHTFileReader.readCHTFile(file,forceOpenEnabled);

            // now we just iterate through all of the CHT codes
            // in the file by using the iterator
            while ( i.hasMore() ) {
              CHTCode code = i.next();
              System.out.println(code);
            }

          } catch ( CHTFileException se ) {
            System.err.println("error: "+se);
            // The hint is printed only while force-open is still off.
            if ( forceOpenEnabled == false )
              System.err.println("You might try the java -jar belmetia.jar --force-open "+args[arg]);
          }

        }

      }

    }

  }

}
