/*
 * Shows a modal information dialog with the program title, version text and credits, closed
 * through a single OK button. Because the dialog is modal and made visible at the end of the
 * constructor, creating it blocks the caller until OK hides it.
 */
package cyrovo.hauptprogramm.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog f&uuml;r die Anzeige weiterer Informationen &uuml;ber das Programm
 *
 */
public class AboutDialog extends JDialog implements ActionListener {

  private static final long serialVersionUID = -5620321114348671664L;

  public AboutDialog(Frame owner) {
    super(owner, "Info", true); // modal

    Container cp = getContentPane();
    cp.setLayout(new BorderLayout());

    JPanel panel = new JPanel(new BorderLayout());
    panel.setBackground(Color.WHITE);
    panel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    add(panel,BorderLayout.CENTER);

    // The label text is HTML, so the heading style and line breaks are rendered by Swing's label
    // renderer.
    JLabel label = new JLabel("<html><h1 style=\"color:blue; margin-top:0px\">Werkzeug zur statistischen"+
      " Analyse von Zufallsfolgen</h1>Version 1.0<br><br>"+
      "<span style=\"font-weight:normal\">Abschlussarbeit im Bachelor-"+
      "Studiengang Informatik<br>von Erika Mustermann<br><br>"+
      "Lauff\u00e4hig ab Java Version 1.5</span></html>");
    label.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    panel.add(label, BorderLayout.NORTH);

    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // Glue ahead of the button pushes it to the right edge of the row.
    buttonPanel.add(Box.createHorizontalGlue());
    add(buttonPanel,BorderLayout.SOUTH);

    JButton okButton = new JButton("OK");
    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    // Makes Enter press OK.
    getRootPane().setDefaultButton(okButton);

    setSize(400,300);
    setLocationRelativeTo(owner);
    setVisible(true);
  }

  public void actionPerformed(ActionEvent e) {
    // Hiding the dialog ends the modal block and returns control to the constructor's caller; the
    // dialog is not disposed here.
    setVisible(false);
  }

}
