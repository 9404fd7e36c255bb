/*
 * Builds and runs a Swing letter-guessing game panel driven by the XRAF entries in Vals.xrafs.
 * Generate starts a background thread that checks the session clock, clears the board and loads
 * the next entry: its key becomes CURQUESTION, its 20 option letters fill the grid, four hint
 * strings fill the side column and its answer text fills the info label. The player drags letters
 * into the five answer slots; Control compares them with CURQUESTION and shows a green or red icon
 * with a sound, while Solve fills the slots directly. Double-clicking the info label appends the
 * board's current contents as Java declarations to Vals.java. The print items and the time-out
 * show a shared HTML notice, and main builds the frame on the event thread after a string check
 * against LC.
 */
package net.galteza.mind;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.UIManager;

import net.galteza.icon.MXIcon;
import net.galteza.tool.LC;
import net.galteza.tool.Vals;
import net.galteza.tool.XRAF;
import net.galteza.volume.XPlay;

public final class EsdeMind extends JPanel implements ActionListener {

    /**
     * Static, so the static initializer and cntx can use it as the parent component for their
     * dialogs; every dialog in the class is anchored to this bar.
     */
    private final static JMenuBar mb = new JMenuBar();

    /**
     * One chooser kept for the panel's lifetime, so each image save reopens in the directory of
     * the previous one.
     */
    private final JFileChooser jfc = new JFileChooser();

    /**
     * Field initializers run in declaration order, so AFONT is not yet assigned when getLabel runs
     * here; the constructor later gives this label its own font.
     */
    private final JLabel infoLabel = getLabel("", false, Color.orange.darker());

    /**
     * Twenty draggable letter tiles laid out as a 4 by 5 grid; they hold numbers 1 to 20 until the
     * first Generate.
     */
    private JLabel[] optionLabels = new JLabel[20];

    /**
     * Five answer slots that take dropped letters; Control and Solve read and write only the first
     * character of each.
     */
    private JLabel[] ansLabels = new JLabel[5];

    /**
     * Slots 0 to 3 show the entry's hint strings; slot 4 is the only enabled one and carries the
     * result icon set by Control.
     */
    private JLabel[] statLabels = new JLabel[5];

    private final Font AFONT = getXFont();

    private JPanel cpanel;

    private final XPlay xplay = new XPlay();

    /**
     * Stays null until the first Generate, so Solve and Control must cope with a null key before
     * then.
     */
    private String CURQUESTION;

    private String CURANSWER = null;

    /**
     * Position in rafs of the entry on screen; generate advances it before reading, so the first
     * entry shown is not necessarily entry 0.
     */
    int rafIndex = 0;

    /**
     * Shares the array held by Vals.xrafs; generate requires it to be non-empty, because it
     * indexes rafs[rafIndex] without a length check.
     */
    XRAF[] rafs = Vals.xrafs;

    int raflen = rafs.length;

    /**
     * Set once when the class is initialized, so the session clock in cntx counts from class load,
     * not from the first Generate.
     */
    private final static long lold = System.currentTimeMillis();

    // demo session length: 10 minutes
    private final static long ltime = 10 * 60 * 1000;

    /**
     * Static so that the static cntx can show it as well as the instance print listeners; the
     * static block below fills it once.
     */
    private final static JEditorPane pane = new JEditorPane("text/html", "");

    /**
     * Fills the notice as HTML and makes the whole pane act as a link: the cursor becomes a hand
     * while the mouse is over it, and a click anywhere runs the external command.
     */
    static
    {
        pane.setForeground(Color.black);
	pane.setPreferredSize(new Dimension(335, 170)); // size of editor window
	StringBuffer buffer = new StringBuffer();
	buffer.append("<html><body>");
	buffer.append("<p>This is only <b>demo</b> version.<br>");
	buffer.append("You can use demo for 10 minutes<br>");
	buffer.append("in each session.<br>");
	buffer.append("In demo version you only can generate<br>");
	buffer.append("same questions and you cannot access<br>");
        buffer.append("some print functions. If you want to generate<br>");
	buffer.append("<b><i>thousands</i></b> of <u>different</u> questions buy it from<br>");
	buffer.append("<a href=\"http://www.vendor.example/eng.html\">http://www.vendor.example/eng.html</a><br>");
	buffer.append("</body></html>");

	pane.setText(buffer.toString());
	pane.addMouseListener(new MouseAdapter()
	                      {
			              // Runtime.exec with a single string splits the command on whitespace;
			              // waitFor then blocks the calling thread, here the event thread, until
			              // that process exits, and any failure is reported in an error dialog.
			              private final void openVendorPage()
			              {
					      Runtime runtime = Runtime.getRuntime();

					      Process process = null;

					      try
					      {
						      process = runtime.exec("explorer http://www.vendor.example/eng.html");
					              process.waitFor();
					      }
					      catch(Exception e)
					      {
						      JOptionPane.showMessageDialog(mb,
							                            "Could not find vendor.example!" + '\n' +
										    "Error: " + e,
										    "Error",
									            JOptionPane.ERROR_MESSAGE);
					      }
			              }

	                      public void mouseClicked(MouseEvent me)
			              {
					      openVendorPage();
			                      // Puts the cursor back after the click, because a mouseExited
			                      // event may not arrive before the user looks at the pane again.
			                      pane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		                      }

	                      public void mouseEntered(MouseEvent me)
			              {
			                      pane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			              }

	                      public void mouseExited(MouseEvent me)
			              {
			                      pane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			              }
	                     }
		             );
    }

    /**
     * A static flag that main sets; it only detects a second call to main within the same loaded
     * class.
     */
    private static boolean initialized = false;

    /**
     * Private, so showScreen is the only place a panel is created. Icons and volumes are loaded
     * first, because the CTRL listener later reads icons from MXIcon and plays sounds through
     * xplay.
     */
    private EsdeMind()
    {
        super(new BorderLayout());

	MXIcon.setIcons();
	xplay.setVolumes();

	Color color = Color.BLUE;

	for(int i = 0; i < 20; i++) optionLabels[i] = getLabel("" + (i + 1), true, color);

	color = Color.red.brighter();

	for(int i = 0; i < 5; i++) ansLabels[i] = getLabel(".", true, color);

        for(int i = 0; i < 5; i++)
        {
		statLabels[i] = getLabel(".", false, Color.green);
		statLabels[i].setEnabled(false);
        }

        // Only the last status slot is enabled, so the four hint slots render greyed while the
        // result icon keeps its normal look.
        statLabels[4].setEnabled(true);

	infoLabel.setFont(new Font("Lucida Sans Regular", Font.BOLD, 16));
	// A double-click on the info label appends the current board to Vals.java; single clicks are
	// ignored by the adapter.
	infoLabel.addMouseListener(new XMouseAdapter());

        JMenu menu = getMenu("File");

	mb.add(menu);

	final Runtime rt = Runtime.getRuntime();

	// A local class whose only job is to return the fixed command string that the menu item runs;
	// it passes the enclosing panel to CMD as its owner.
	final class MyCMD extends CMD
	{
	        MyCMD()
		{
			super(EsdeMind.this);
		}

	        public final String getCommand()
		{
			return "explorer http://www.vendor.example/eng.html";
		}
	}

        final CMD cmd = new MyCMD();

	JMenuItem item = getItem("Productor");
	// The mnemonic is set on the File menu itself, not on this item, which is why the guide lists
	// ALT+P for File.
	menu.setMnemonic('p');

	item.addActionListener(new ActionListener()
                {
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					// Runs on the event thread and waits for the process to exit, so the window
					// does not respond until it ends; an exec failure is shown with its message.
					Process process = rt.exec(cmd.getCommand());
					process.waitFor();
				}
				catch(Exception e)
				{
					JOptionPane.showMessageDialog(mb, e.getMessage(), "Error",
					                              JOptionPane.ERROR_MESSAGE);
				}
			}
                });

	menu.add(item);

	menu.addSeparator();

	item = getItem("Print");

	item.addActionListener(new PrintListener());

	menu.add(item);

        item = getItem("Print to File");

	item.addActionListener(new PrintFileListener());

	menu.add(item);

        menu.addSeparator();

        item = getItem("Print to Image");

	item.addActionListener(new SaveAsImageListener());

	menu.add(item);

        menu.addSeparator();

        item = getItem("Exit");

	item.addActionListener(new ActionListener()
                       {
		                public void actionPerformed(ActionEvent ae)
				{
					System.exit(0);
				}
	               });

	menu.add(item);

        menu = getMenu("Help");

	mb.add(menu);

        item = getItem("License");

	item.addActionListener(new LicenceListener());

	menu.add(item);

	menu.addSeparator();

	item = getItem("Guide");

	item.addActionListener(new GuideListener());

	menu.add(item);

	JPanel npanel = new JPanel(new BorderLayout());

	// The menu bar is placed as an ordinary component in the north panel rather than through
	// JFrame.setJMenuBar.
	npanel.add("Center", mb);

	add("North", npanel);

	cpanel = new JPanel(new BorderLayout());

	cpanel.setBorder(BorderFactory.createTitledBorder("MasterMind Game"));

	JPanel superpanel = new JPanel(new BorderLayout());

	JPanel panel = new JPanel(new GridLayout(4, 5, 1, 1));

	panel.setBorder(BorderFactory.createLineBorder(Color.blue));

        for(int i = 0; i < 20; i++) panel.add(optionLabels[i]);

	superpanel.add("Center", panel);

	// Zero rows with five columns gives a single row here, since exactly five slots are added.
	panel = new JPanel(new GridLayout(0, 5, 1, 1));

	panel.setPreferredSize(new Dimension(75, 70));

	panel.setBorder(BorderFactory.createLineBorder(Color.yellow.darker(), 2));

	for(int i = 0; i < 5; i++) panel.add(ansLabels[i]);

	superpanel.add("South", panel);

        cpanel.add("Center", superpanel);



	// Five rows in one column, one per status label, with index 4 at the bottom.
	panel = new JPanel(new GridLayout(5, 0, 0, 1));

	panel.setPreferredSize(new Dimension(125, 200));

	panel.setBorder(BorderFactory.createLineBorder(Color.orange.darker()));

	for(int i = 0; i < 5; i++) panel.add(statLabels[i]);

	cpanel.add("East", panel);

        add("Center", cpanel);

        JPanel spanel = new JPanel(new GridLayout(2, 0, 0, 1));

	spanel.setPreferredSize(new Dimension(480, 100));

	spanel.setBorder(BorderFactory.createTitledBorder("Processes"));

        JPanel infopanel = new JPanel(new BorderLayout());

	infopanel.add("Center", infoLabel);

	JPanel buttonpanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));



	JButton gbutton = getButton("Generate");

	gbutton.setMnemonic('g');

	// The panel itself handles Generate; its actionPerformed hands the work to a new thread.
	gbutton.addActionListener(this);

	gbutton.setPreferredSize(new Dimension(100, 25));

	buttonpanel.add(gbutton);

	JButton button = getButton("Control");
	button.setMnemonic('c');

	button.addActionListener(new CTRLListener());

	button.setPreferredSize(new Dimension(100, 25));

	buttonpanel.add(button);

        button = getButton("Solve");
	button.setMnemonic('s');

	button.addActionListener(new ActionListener()
                       {
		                public void actionPerformed(ActionEvent ae)
				{
					try
					{
					        // Copies the key's first five characters into the answer slots. Before
					        // any Generate CURQUESTION is null and the first call throws; with a
					        // 3-character key slots 0 to 2 are filled and charAt(3) throws. In
					        // both cases the empty catch drops the exception and the info label is
					        // left unchanged.
					        ansLabels[0].setText(Character.toString(CURQUESTION.charAt(0)));
					        ansLabels[1].setText(Character.toString(CURQUESTION.charAt(1)));
					        ansLabels[2].setText(Character.toString(CURQUESTION.charAt(2)));
					        ansLabels[3].setText(Character.toString(CURQUESTION.charAt(3)));
					        ansLabels[4].setText(Character.toString(CURQUESTION.charAt(4)));

						// Shows the key and the answer text together, for example "ABCDE:
						// meaning".
						infoLabel.setText(CURQUESTION + ": " + CURANSWER);
					}
					catch (Exception e) { }
				}
	               });

	button.setPreferredSize(new Dimension(100, 25));

	buttonpanel.add(button);

        button = getButton("Quit");
	button.setMnemonic('q');

	button.setPreferredSize(new Dimension(100, 25));

	button.addActionListener(new ActionListener()
                       {
			       public void actionPerformed(ActionEvent ae)
			       {
					System.exit(0);
			       }
	               });

	buttonpanel.add(button);

	spanel.add(infopanel);
	spanel.add(buttonpanel);

        add("South", spanel);
    }

    /**
     * Renders the whole panel, menus and buttons included, into an RGB image of its current size
     * and writes it as PNG to the chosen file.
     */
    private final class SaveAsImageListener implements ActionListener
    {
                public void actionPerformed(ActionEvent ae)
		{
			int response = jfc.showSaveDialog(mb);

			if(response != JFileChooser.APPROVE_OPTION) return;

			final File file = jfc.getSelectedFile();

                        Dimension dimension = getSize();

			int width  = dimension.width;

			int height = dimension.height;

			// A panel that has not been laid out has a zero size, and BufferedImage rejects zero
			// or negative dimensions, so the save is abandoned without a message.
			if(width < 1 || height < 1) return;

			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

			Graphics2D g2 = image.createGraphics();

			// Double buffering is switched off while painting into the image so that paint draws
			// straight into g2; the previous setting is restored right after.
			final boolean DBL_BUFFERED = isDoubleBuffered();

                        setDoubleBuffered(false);

                        paint(g2);

			g2.dispose();

			setDoubleBuffered(DBL_BUFFERED);

		        try
			{
				// The format is always PNG whatever extension the chosen file name has, and the
				// name is used exactly as typed.
				ImageIO.write(image, "png", file);

		                JOptionPane.showMessageDialog(mb, "Saved image: " + file.getName(),
					                      "Successfull",
							      JOptionPane.INFORMATION_MESSAGE);
			}
			catch(Exception e)
			{
		                JOptionPane.showMessageDialog(mb, "Could not saved image: " + file.getName(),
					                      "Error",
							      JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Reached only after a successful write, because the error path returns before this
			// line.
			image.flush();
                }
    }

    /**
     * Added to every label made by getLabel; a press starts a drag only on labels that have a
     * TransferHandler, that is the draggable option and answer labels.
     */
    private final class MouseDNDListener extends MouseAdapter
    {
                public final void mousePressed(MouseEvent me)
		{
			JComponent comp = (JComponent) me.getSource();

			TransferHandler handler = comp.getTransferHandler();

			if(handler != null)
			{
				// COPY leaves the source label's text in place. The handler built on the "text"
				// property also accepts drops, so a dropped letter replaces the target label's
				// whole text.
				handler.exportAsDrag(comp, me, TransferHandler.COPY);
			}
		}
    }

    /**
     * Checks the five answer slots against the current key and reports the result in status slot 4
     * with an icon and a sound.
     */
    private final class CTRLListener implements ActionListener
    {
                private final void correct()
		{
			final Icon greenIcon = MXIcon.getGreenIcon();

			// A missing icon leaves the previous icon in place, but the sound still plays.
			if (greenIcon != null) statLabels[4].setIcon(greenIcon);

			xplay.play(xplay.getGunBytes());
		}

	        private final void wrong()
		{
			final Icon redIcon = MXIcon.getRedIcon();
			if (redIcon != null) statLabels[4].setIcon(redIcon);

			xplay.play(xplay.getErrorBytes());
		}

                public void actionPerformed(ActionEvent e)
		{
                    	// Nothing happens before the first Generate or when the key is shorter
                    	// than the five slots compared below.
                    	if(CURQUESTION == null || CURQUESTION.length() < 5) return;

			boolean correct = false;

			try
			{
				// Only the first character of each slot is compared, and && stops at the first
				// mismatch. An empty slot reached in the chain makes charAt(0) throw, which the
				// catch turns into a wrong answer; for example, pressing Control right after
				// Generate, when resetLabels has emptied every slot, plays the error sound.
				correct = ansLabels[0].getText().charAt(0) == CURQUESTION.charAt(0) &&
				          ansLabels[1].getText().charAt(0) == CURQUESTION.charAt(1) &&
				          ansLabels[2].getText().charAt(0) == CURQUESTION.charAt(2) &&
				          ansLabels[3].getText().charAt(0) == CURQUESTION.charAt(3) &&
				          ansLabels[4].getText().charAt(0) == CURQUESTION.charAt(4);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				correct = false;
			}

			if(correct)
			{
				correct();
			}
			else
			{
				wrong();
			}
                }
    }

    /**
     * The dialog is queued with invokeLater, so it opens after the current menu event has
     * finished.
     */
    private final class LicenceListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent ae)
		    {
                        SwingUtilities.invokeLater(new Runnable()
                                           {
						   public void run()
						   {
							JOptionPane.showMessageDialog(mb, LICENCE);
						   }
						 });
              	    }

    	            /**
    	             * A field initializer, so the text is ready before actionPerformed can run.
    	             */
    	            private String LICENCE = "Copyright@ Jane Roe" + '\n' +
                                              "http://www.vendor.example/eng.html" + '\n' +
                                              "author@vendor.example" + '\n';
    }

    private final class GuideListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent ae)
		    {
                        SwingUtilities.invokeLater(new Runnable()
	                                   {
			                      public void run()
					      {
						      JOptionPane.showMessageDialog(mb, GUIDE);
					      }
					   });
              	    }

    	            /**
    	             * Starts empty; the instance initializer below runs after this assignment
    	             * during construction and replaces it with the full guide.
    	             */
    	            private String GUIDE = "";

		    {
				GUIDE = "1- Generate Question and Options using Generate button" + '\n' +
		   		        "2- Look at +1, -2 etc cells" + '\n' +
		                        " +1 means that there is a correct letter" + '\n' +
		                        " in correct place." + '\n' +
		                        " -1 means that there is a correct letter" + '\n' +
		                        " in wrong place." + '\n' +
		                        "3- Using these datas find the correct word" + '\n' +
	        		        "   and drag it from letters to answer place." + '\n' +
		                        "4- Click control button." + '\n' +
		                        '\n' +
	        		        "If you want to solve the question and" + '\n' +
		                        "to see its meaning click solve button." + '\n' +
		                        '\n' +
		                        "ShortCuts:" + '\n' +
		                        "File: ALT+P; " + "Generate: ALT+G; " + "Control: ALT+C" + '\n' +
		                        "Solve: ALT+S; " + "Quit: ALT+Q" + '\n' +
				           	'\n' +
				           	"Note that this is only demo version." + '\n' +
					   	"In demo version you only can generate" + '\n' +
					   	"same questions and you cannot access" + '\n' +
		                	   	"some print functions. If you want to generate" + '\n' +
					   	"thousands of different questions buy it from" + '\n' +
		                 	   	"http://www.vendor.example/eng.html" + '\n';
			}
    }

    /**
     * Print shows the demo notice instead of printing. The Printable method draws nothing and
     * reports page index 0 as present and any higher index as absent; nothing in this panel passes
     * it to a printer job.
     */
    private final class PrintListener implements Printable, ActionListener
    {
                public void actionPerformed(ActionEvent ae)
		{
			JOptionPane.showMessageDialog(mb, pane);
                }

	        public int print(Graphics g, PageFormat p, int i) throws PrinterException
		{
			return (i > 0) ? Printable.NO_SUCH_PAGE : Printable.PAGE_EXISTS;
		}
    }

    /**
     * Print to File also only shows the shared demo notice pane.
     */
    private final class PrintFileListener implements ActionListener
    {
                public final void actionPerformed(ActionEvent ae)
                {
			JOptionPane.showMessageDialog(mb, pane);
                }
    }

    // Appends the current question as Java declarations to Vals.java
    private final class XMouseAdapter extends MouseAdapter
    {
			/**
			 * This counter belongs to the adapter. It starts at 0 for
			 * each adapter, so the first entry written gets suffix 1.
			 */
			private int savedCount = 0;
			/**
			 * The generated lines use CR LF endings, whatever platform the program runs on.
			 */
			final String CRLF = "\r\n";

			public final void mouseClicked(MouseEvent me)
			{
				// Any exception from appendQuestion is dropped here, so a failed write gives the
				// user no message.
				if(me.getClickCount() < 2) return;


				try
				{
				        appendQuestion();
				}
				catch(Exception e)
				{
				}
			}

	                private final void appendQuestion() throws Exception
			{
				// A relative path, resolved against the working directory; opening it in "rw" mode
				// creates the file if it does not exist.
				final File file = new File("Vals.java");

			        RandomAccessFile raf = new RandomAccessFile(file, "rw");

				// Seeking to the current length appends, so earlier file contents are kept and
				// each double-click adds a new block.
				raf.seek(file.length());

			        raf.writeBytes(CRLF);

			        raf.writeBytes("    private static final char [] k");
			        // The counter is incremented only here; the c, y, s, a and r declarations
			        // below reuse the same number, so one block shares a suffix such as k1, c1,
			        // y1, s1, a1 and r1.
			        raf.writeBytes(Integer.toString(++savedCount));
				raf.writeBytes(" =");
			        raf.writeBytes(CRLF);

			        raf.writeBytes("    {");
			        raf.writeBytes(CRLF);

				raf.writeBytes("        ");

				// Before any Generate CURQUESTION is null, so this throws after the opening lines
				// have been written, and mouseClicked drops the exception.
				final char [] key = CURQUESTION.toCharArray();

				final int keylen = key.length;

				for(int i = 0; i < keylen; i++)
				{
					try
					{
						final char c = key[i];

						boolean printable = c >= ' ' &&
						                    c <= 'z';


						StringBuffer buffer = new StringBuffer();

     					        buffer.append("'");

						if(printable)
						{
	        					buffer.append(c);
		     					buffer.append("'");

						        buffer.append(',');
	        					buffer.append(' ');
						}
						else
						{
							final String hex = String.format("%04x", (int) c);

		     					buffer.append("\\u");

	        					buffer.append(hex);
		     					buffer.append("'");

						        buffer.append(',');
	        					buffer.append(' ');
						}

					        // After escaping, every character written is ASCII, so writeBytes,
					        // which keeps only the low byte of each char, does not alter the text.
					        raf.writeBytes(buffer.toString());
					}
					catch (Exception e) { }
				}

			        // Each element is followed by ", ", leaving a trailing comma before the
			        // closing brace, which Java array initializers accept.
			        raf.writeBytes(CRLF);
			        raf.writeBytes("    };");
			        raf.writeBytes(CRLF);

			        raf.writeBytes("    private static final char [] c");
			        raf.writeBytes(Integer.toString(savedCount));
				raf.writeBytes(" =");
			        raf.writeBytes(CRLF);

				raf.writeBytes("    {");
			        raf.writeBytes(CRLF);

				raf.writeBytes("        ");

				// A tile with empty text makes charAt(0) throw; the per-tile catch skips it, so
				// the c array can hold fewer than 20 letters.
				for(int i = 0; i < 20; i++)
				{

		                        try
					{
						final char c = optionLabels[i].getText().charAt(0);

						boolean printable = c >= ' ' &&
						                    c <= 'z';


						StringBuffer buffer = new StringBuffer();

     					        buffer.append("'");

					       	if(printable)
						{
	        					buffer.append(c);
		     					buffer.append("'");

						        buffer.append(',');
		        				buffer.append(' ');
						}
						else
						{
							String hex = String.format("%04x", (int) c);

		     					buffer.append("\\u");

	        					buffer.append(hex);
		     					buffer.append("'");

						        buffer.append(',');
		        				buffer.append(' ');
						}

					        raf.writeBytes(buffer.toString());
					}
					catch (Exception e) { }
				}

			        raf.writeBytes(CRLF);
			        raf.writeBytes("    };");
			        raf.writeBytes(CRLF);

			        raf.writeBytes("    private static final char [] y");
			        raf.writeBytes(Integer.toString(savedCount));
				raf.writeBytes(" =");
			        raf.writeBytes(CRLF);

				raf.writeBytes("    {");
			        raf.writeBytes(CRLF);

				raf.writeBytes("        ");

				// Empty answer slots are skipped the same way, so the y array holds only the slots
				// the player has filled.
				for(int i = 0; i < 5; i++)
				{
		                        try
					{
						final char c = ansLabels[i].getText().charAt(0);

						boolean printable = c >= ' ' &&
						                    c <= 'z';

                                                StringBuffer buffer = new StringBuffer();

     					        buffer.append("'");

					        if(printable)
						{
	        					buffer.append(c);
		     					buffer.append("'");

						        buffer.append(',');
		        				buffer.append(' ');
						}
						else
						{
							String hex = String.format("%04x", (int) c);

		     					buffer.append("\\u");

	        					buffer.append(hex);
		     					buffer.append("'");

						        buffer.append(',');
		        				buffer.append(' ');
						}

					        raf.writeBytes(buffer.toString());
					}
					catch (Exception e) { }
				}

			        raf.writeBytes(CRLF);
			        raf.writeBytes("    };");
			        raf.writeBytes(CRLF);

			        raf.writeBytes("    private static final String [] s");
			        raf.writeBytes(Integer.toString(savedCount));
				raf.writeBytes(" =");
			        raf.writeBytes(CRLF);

				raf.writeBytes("    {");
			        raf.writeBytes(CRLF);

				raf.writeBytes("        ");

				// Only the four hint slots are written; slot 4 holds the result icon. Their text
				// is placed between quotes as it stands, without escaping.
				for(int i = 0; i < 4; i++)
				{
			                raf.writeBytes("\"");
					raf.writeBytes(statLabels[i].getText());
				        raf.writeBytes("\", ");

				}

			        raf.writeBytes(CRLF);
			        raf.writeBytes("    };");
			        raf.writeBytes(CRLF);


                                StringBuffer buffer = new StringBuffer();

				String ansx = CURANSWER.replaceAll("\n", "");

				int anslen = ansx.length();

	                   	for(int i = 0; i < anslen; i++)
				{
		                        try
					{
				                final char anchar = ansx.charAt(i);


						boolean printable = anchar >= ' ' &&
						                    anchar <= 'z';

					       	if(printable)
						{
				           		buffer.append(anchar);
						}
						else
						{
                                                    	String hex = String.format("%04x", (int) anchar);

		     					buffer.append("\\u");

	        					buffer.append(hex);
						}
					}
					catch (Exception e) { }
				}

			        raf.writeBytes("    private static final String a");
			        raf.writeBytes(Integer.toString(savedCount));
				raf.writeBytes(" = ");
		                raf.writeBytes("\"");
				raf.writeBytes(buffer.toString());
		                raf.writeBytes("\"");
			        raf.writeBytes(";");

			        raf.writeBytes(CRLF);


			        // Ties the block together by passing the five arrays to the XRAF constructor
			        // in the order k, c, y, s, a, the same order in which they were written above.
			        raf.writeBytes("    private static final XRAF r");
			        raf.writeBytes(Integer.toString(savedCount));
			        raf.writeBytes(" = new XRAF (");

                               StringBuffer names = new StringBuffer();

			        names.append("k");
			        names.append(savedCount).append(", ");

			        names.append("c");
			        names.append(savedCount).append(", ");
			        names.append("y");
			        names.append(savedCount).append(", ");
			        names.append("s");
			        names.append(savedCount).append(", ");
			        names.append("a");
			        names.append(savedCount).append(");");

				raf.writeBytes(names.toString());
			        raf.writeBytes(CRLF);

               		        raf.close();
			}
    }

    /**
     * Bold 20-point Dialog font used for every label that getLabel builds.
     */
    private final Font getXFont()
    {
                    return new Font("Dialog", Font.BOLD, 20);
    }

    /**
     * Clears the text of every label. Status slot 4 loses its text but keeps any icon set by an
     * earlier Control.
     */
    private final void resetLabels()
    {
                    for(int i = 0; i < 20; i++) optionLabels[i].setText("");

	            for(int i = 0; i < 5; i++) ansLabels[i].setText("");

                    for(int i = 0; i < 5; i++) statLabels[i].setText("");

		    infoLabel.setText("");
    }

            /**
             * Every label gets the drag listener, but only draggable labels get a TransferHandler,
             * so the status and info labels can neither start a drag nor accept a drop.
             */
            private final JLabel getLabel(String text, boolean draggable, Color fore)
	    {
                    JLabel description = new JLabel(text, JLabel.CENTER);
		    description.setOpaque(true);
		    description.setFont(AFONT);
		    description.setBackground(Color.white);
		    description.setForeground(fore);
		    description.setBorder(BorderFactory.createLineBorder(Color.black));
		    description.addMouseListener(new MouseDNDListener());

		    if(draggable) description.setTransferHandler(new TransferHandler("text"));

		    return description;
	    }

            private final JButton getButton(String text)
	    {
                    return new JButton(text);
	    }

            private final JMenu getMenu(String text)
	    {
		    return new JMenu(text);
	    }

            private final JMenuItem getItem(String text)
	    {
		    return new JMenuItem(text);
	    }

    /**
     * Each press starts a new thread; because generate is synchronized on the panel, overlapping
     * presses run one after another rather than at the same time.
     */
    public void actionPerformed(ActionEvent ae)
    {
		    new Thread()
		    {
			                    public void run()
					    {
						    generate();
					    }
		    }.start();
    }

    private final synchronized void generate()
    {
                    // The session clock is checked first, so after the time limit Generate shows
                    // the notice and exits before touching the board.
                    cntx();

		    resetLabels();

		    // The postfix ++ compares the old index with raflen - 2 and then advances it. With
		    // three entries the sequence is: 0 > 1 is false, so index 1; 1 > 1 is false, so index
		    // 2; 2 > 1 is true, so the index is reset to 0. Entries are therefore shown as 1, 2,
		    // 0, 1 and so on. With a single entry 0 > -1 is true and the index stays at 0.
		    if(rafIndex++ > raflen - 2) rafIndex = 0;

                    CURQUESTION = new String(rafs[rafIndex].getKR());

		    CURANSWER = rafs[rafIndex].getAR();

		    final char [] optview = rafs[rafIndex].getCR();

		    // An entry with fewer than 20 option letters makes optview[i] throw; the catch stops
		    // the loop, and the remaining tiles keep the empty text set by resetLabels.
		    try
		    {
		            for(int i = 0; i < 20; i++)
		            {
			                       final char c = optview[i];

					       optionLabels[i].setText(Character.toString(c));
				    }
		    }
		    catch(Exception e) { }

		    setPosNeg(rafIndex);
    }

    private final void setPosNeg(int index)
    {
		    // Expects at least four strings; a shorter array throws on this background thread.
		    String [] statx =  rafs[index].getSR();

		    statLabels[0].setText(statx[0]);
		    statLabels[1].setText(statx[1]);
		    statLabels[2].setText(statx[2]);
		    statLabels[3].setText(statx[3]);

		    // The answer text appears in the info label as soon as a question is loaded, not only
		    // after Solve.
		    infoLabel.setText(CURANSWER);
    }

    // Ends the demo once the session time is used up
    private final static void cntx()
    {
		    // Elapsed time is measured from class load. For example, a Generate pressed 10 minutes
		    // and 1 second after start shows the notice and exits with status -1. The check runs
		    // only when Generate is pressed.
		    if((System.currentTimeMillis() - lold > ltime))
		    {
                               JOptionPane.showMessageDialog(mb, pane);

			       System.exit(-1);
		    }
    }

    /**
     * A fixed description of the game and its contact details.
     */
    public String toString()
    {
		    return
		    "Jane Roe," + '\n' +
		    "Spanish-German Mastermind Game," + '\n' +
		    "author@vendor.example," + '\n' +
		    "vendor.example";
    }

    /**
     * The look and feel is chosen by class name; if that class cannot be loaded, the exception is
     * dropped and the default look and feel stays.
     */
    private static final void setLF()
    {
		    try
		    {
			    UIManager.setLookAndFeel(
					             "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");
		    }
		    catch(Exception e) { }
    }

    /**
     * Builds a fixed string one character at a time; cxx compares it with the value returned by
     * LC.getLC().
     */
    private final static String getLC()
    {
		    StringBuffer buffer = new StringBuffer();

		    buffer.append('J');
		    buffer.append('a');
		    buffer.append('n');
		    buffer.append('e');
		    buffer.append(' ');
		    buffer.append('R');
		    buffer.append('o');
		    buffer.append('e');
		    buffer.append(' ');
		    buffer.append('v');
		    buffer.append('e');
		    buffer.append('n');
		    buffer.append('d');
		    buffer.append('o');
		    buffer.append('r');
		    buffer.append('.');
		    buffer.append('e');
		    buffer.append('x');
		    buffer.append('a');
		    buffer.append('m');
		    buffer.append('p');
		    buffer.append('l');
		    buffer.append('e');

		    return buffer.toString();
    }

    // Integrity check: the built-in signature must match the one in LC
    private final static void cxx()
    {
		    // equals is exact, so any difference in case, spacing or length shows the error dialog
		    // and exits with status -1 before any window is built.
		    String time = getLC();
		    String clas = LC.getLC();

		    if(!time.equals(clas))
		    {
			                  JOptionPane.showMessageDialog(null,
					                                "Did anyone corrupted class files?" + '\n' +
							                "Corrupted Files Error!" + '\n' +
							                "Exiting..",
				                                        "Error",
									JOptionPane.ERROR_MESSAGE);
			                  System.exit(-1);
		    }
    }

    private final static void showScreen()
    {
		    // The check runs before the look and feel is set and before the panel is created, so a
		    // failed check never shows the game.
		    cxx();

                    // Set before the panel's components are created, so they are built with the
                    // chosen look and feel.
                    setLF();

		    JFrame frame = new JFrame("DEMO_Spanish-German MasterMind");

		    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		    JComponent content = new EsdeMind();
		    content.setOpaque(true);

		    frame.setContentPane(content);

		    frame.pack();
		    // setSize overrides the size computed by pack, so the window is a fixed 480 by 480
		    // pixels and cannot be resized.
		    frame.setSize(480, 480);
		    frame.setResizable(false);
		    frame.setLocationRelativeTo(null);
		    frame.setVisible(true);
    }

    public final static void main(String [] args)
    {
		    // True only if main has already run in this JVM; in that case an error dialog is shown
		    // and the process exits with -1.
		    if(initialized)
		    {
			JOptionPane.showMessageDialog(null, "Program Already Running Error!..");
			System.exit(-1);
		    }

                initialized = true;

                // Builds the window on the event thread, as Swing requires for creating
                // components.
                SwingUtilities.invokeLater(new Runnable()
                                   {
		                           public void run()
			   		   {
                                                   showScreen();
					   }
					 }
					);
    }
}
