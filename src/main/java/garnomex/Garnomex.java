/*
 * Opens the main window centred on the screen and makes it visible.
 */
package garnomex;

import java.awt.Dimension;
import java.awt.Toolkit;

public class Garnomex {

  public static void main(String[] args) {
    Principale frame = new Principale();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Clamping changes only this copy used for centring, so an oversized frame is placed at offset
    // 0 rather than at a negative position.
    if(frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if(frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    frame.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
}
