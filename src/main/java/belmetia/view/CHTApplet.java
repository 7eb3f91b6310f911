/*
 * Swing applet that loads a ZSNES CHT cheat file, shows each cheat code as a numbered line in a
 * list, and saves that list as a text file. A file arrives either through the Open button's
 * chooser or by dropping it on the list, and both paths go through readCHTFile. That method
 * replaces the contents of the shared list model, and writeTXTFile later walks the same model, so
 * the saved file matches what is on screen. Open and Save share one file chooser, which is created
 * on first use and has its filter switched for each action. init must run before any file is read
 * or written, because it creates the list model.
 */
package belmetia.view;

import belmetia.BelmeTia;
import belmetia.datastructures.CHTCode;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.exceptions.CHTFileException;
import belmetia.tools.AbstractCHTFileReader;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileFilter;

/**
 * Defines applet form of the BelmeTia.
 */
public class CHTApplet
    extends JApplet {
    
    /** FrameHandle for file chooser dialogs, etc. */
    private JFrame frame;

    /** File chooser dialog */
    private JFileChooser fileChooser;

    //GUI components
    private JPanel buttonPanel;
    private JScrollPane codeScroller;
    private JLabel copyrightLabel;
    private JLabel nameLabel;
    private JButton openButton;
    private JButton saveButton;
    private JPanel textPanel;
    private JList codeList;

    /** ListModel for displaying cheat codes */
    private DefaultListModel codeListModel;

    /** FileFitler for text files ending with ".txt"  */
    private static final FileFilter TXT_FILTER = new BasicFileFilter(".txt", "Text Files (*.txt)");

    /** FileFitler for ZSNES CHT files ending with ".cht"  */
    private static final FileFilter CHT_FILTER = new BasicFileFilter(".cht", "ZSNES CHT Files (*.cht)");


    /**
     * Creates a CHTApplet alone.
     *
     */
    public CHTApplet() {
        // The bare frame is only used as the owner of the chooser and message dialogs.
        frame = new JFrame();
    }

    /**
     * Creates a CHTApplet with a JFRrame to provide native-style dialogs, etc
     *
     */
    public CHTApplet(JFrame frame) {
        // The supplied frame becomes the owner of every file chooser and option dialog opened by
        // this applet.
        this.frame = frame;
    }


    /**
     * Builds the GUI frame(s), etc
     */
    public void init() {
        // Every button action and the drop handler rely on the fields created here, so nothing
        // works before the applet's init has run.
        initComponents();
    }

    /**
     * Sets up GUI components.
     */
    private void initComponents() {
        buttonPanel = new JPanel();
        openButton = new JButton();
        saveButton = new JButton();
        textPanel = new JPanel();
        nameLabel = new JLabel();
        copyrightLabel = new JLabel();
        codeScroller = new JScrollPane();

        // The model is kept in a field so that reading, displaying and saving all share one list
        // of formatted strings.
        codeListModel = new DefaultListModel();
        codeList = new JList(codeListModel);
        codeList.setTransferHandler(new TransferHandler() {
            // Only the first flavor offered is checked, so a drag that lists another flavor first
            // is refused even if it also carries a string or a file list.
            public boolean canImport(JComponent component, DataFlavor flavours[]) {
                return flavours[0].equals(DataFlavor.stringFlavor) || flavours[0]
                    .equals(DataFlavor.javaFileListFlavor);
            }

            public boolean importData(JComponent component, Transferable transfer) {
                try {
                    if (transfer.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                        String dropped = (String) transfer.getTransferData(DataFlavor.stringFlavor);
                        dropped = dropped.trim();
                        if (!dropped.startsWith("file://"))
                            return false;
                        File file = new File(new URI(dropped));
                        readCHTFile(file);
                    } else if (transfer.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                        // Only the first of several dropped files is read.
                        List droppedFiles = (List) transfer.getTransferData(DataFlavor.javaFileListFlavor);
                        File file = (File) droppedFiles.get(0);
                        readCHTFile(file);
                    }
                    // The drop counts as accepted even when neither flavor matched, or when
                    // readCHTFile showed its own error dialog.
                    return true;
                } catch (URISyntaxException exc) {
                    return false;
                } catch (UnsupportedFlavorException exc) {
                    return false;
                } catch (IOException exc) {
                    return false;
                }
            }
        });


        getContentPane().setLayout(new GridBagLayout());
        openButton.setText("Open");
        openButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                openButtonAction();
            }
        });

        buttonPanel.add(openButton);

        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                saveButtonAction();
            }
        });
        buttonPanel.add(saveButton);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagConstraints.weightx = 1.0;
        // The weighty of 0.05 here, against 0.95 for the list, gives almost all extra height to
        // the code list.
        gridBagConstraints.weighty = 0.05;

        getContentPane().add(buttonPanel, gridBagConstraints);

        textPanel.setLayout(new GridBagLayout());

        nameLabel.setText(BelmeTia.APP_NAME + " " + BelmeTia.APP_VERSION);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        textPanel.add(nameLabel, gridBagConstraints);

        copyrightLabel.setText(BelmeTia.APP_COPYRIGHT);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        textPanel.add(copyrightLabel, gridBagConstraints);

        // With default constraints and no weight or fill, the label panel keeps its preferred size
        // and sits centred in row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        getContentPane().add(textPanel, gridBagConstraints);

        // A monospaced font gives every character the same width, so the code text lines up from
        // row to row.
        codeList.setFont(new Font("Monospaced", Font.PLAIN, 14));
        codeScroller.setViewportView(codeList);

        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.95;

        getContentPane().add(codeScroller, gridBagConstraints);

    }


    /**
     * Builds the JFileChooser.
     */
    private void buildFileDialog() {
        fileChooser = new JFileChooser();
    }

    /**
     *  Called when the open button is pressed.
     */
    private void openButtonAction() {

        // Reusing one chooser lets it keep the directory last visited, for both opening and
        // saving.
        if (fileChooser == null) {
            buildFileDialog();
        }

        // The filter only limits what the dialog lists. The check below still ignores a chosen
        // name that does not end in .cht, without any message; the check is case-insensitive, so
        // "GAME.CHT" passes.
        fileChooser.setFileFilter(CHT_FILTER);
        if (fileChooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;

        File selectedFile = fileChooser.getSelectedFile();
        if (selectedFile.getName().toLowerCase().endsWith(".cht")) {
            readCHTFile(selectedFile);
        }
    }

    /**
     * Reads a ZSNES CHT File
     */
    protected void readCHTFile(File file) {

        // force becomes true only when the user answers Yes. On No, or if the dialog is closed,
        // the read still goes ahead with force false.
        boolean force = false;
        if (!AbstractCHTFileReader.isValidCHTFile(file)) {
            int response = JOptionPane
                .showConfirmDialog(frame, "Really Open?", "Warning: Potentially Invalid .CHT File", JOptionPane.YES_NO_OPTION);
            if (response == JOptionPane.YES_OPTION)
                force = true;
        }

        try {
            // The model is cleared only after the reader returns, so a read that throws
            // CHTFileException leaves the previous list shown.
            CHTCodeIterator it = AbstractCHTFileReader.readCHTFile(file, force);
            codeListModel.clear();

            // The count is taken once before the loop, which then calls next() exactly that many
            // times. Numbering starts at 1, so the third code is shown as "3: " followed by the
            // code's own text.
            int remain = it.remain();
            for (int i = 0; i < remain; i++) {

                CHTCode code = it.next();
                String str = "" + (i + 1) + ": " + code;

                codeListModel.addElement(str);
            }
        } catch (CHTFileException exc) {
            // The reader's exception message is shown as it stands, in an error dialog owned by
            // the frame.
            JOptionPane.showMessageDialog(frame, exc.getMessage(), ".CHT File Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     *  Called when the save button is pressed.
     */
    private void saveButtonAction() {
        if (fileChooser == null) {
            buildFileDialog();
        }

        // The chosen name is used unchanged; no ".txt" is added when the user types a name without
        // it.
        fileChooser.setFileFilter(TXT_FILTER);
        if (fileChooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION)
            return;

        writeTXTFile(fileChooser.getSelectedFile());
    }

    /**
     * Writes the cheat code list to a text file.
     */
    protected void writeTXTFile(File file) {
        try {
            // FileWriter replaces any existing file and writes in the platform's default character
            // set.
            PrintWriter out = new PrintWriter(new FileWriter(file));

            Enumeration en = codeListModel.elements();

            while (en.hasMoreElements()) {
                // Each entry is written with its "n: " prefix, one per line, so the text file
                // mirrors the list.
                String str = en.nextElement().toString();
                out.println(str);
            }
           // PrintWriter does not throw on write errors, so the catch below only sees failures
           // while opening the file.
           out.flush();
           out.close();
        }
        catch(IOException e){
            JOptionPane.showMessageDialog(frame, e.getMessage(), "IO Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** String representation of this CHTApplet */
    public String toString() {
        return "CHTApplet";
    }

    /**
     * Filefilter for writing text files and reading CHT files
     */
    private static class BasicFileFilter
        extends FileFilter {

        private String extention;
        private String description;

        private BasicFileFilter(String extention, String description) {
            this.extention = extention;
            this.description = description;

        }

        /**
         * Directories are accepted so that the user can browse into them. Only the file name is
         * lowercased, so the extension given to the constructor must already be lowercase to
         * match.
         */
        public boolean accept(File file) {
            if (file.isDirectory())
                return true;
            return file.getName().toLowerCase().endsWith(extention);
        }

        public String getDescription() {
            return description;
        }

        public String toString() {
            return "BasicFileFilter[extention=" + extention + ", description=" + description + "]";
        }

    }


}
