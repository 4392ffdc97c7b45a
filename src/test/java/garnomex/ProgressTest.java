/*
 * Clicks cancel on a new Progress window and checks its label and that the window is no longer
 * displayable.
 */
package garnomex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ProgressTest {

  @Test
  void annulerFermeLaFenetre() {
    Progress bar = new Progress();
    bar.jButton1.doClick();
    assertEquals("Action annulée", bar.lblprogress.getText());
    assertFalse(bar.isDisplayable());
  }
}
