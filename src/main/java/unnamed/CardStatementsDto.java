/*
 * Carries a card's pan and its statements. write emits the CardBase fields, the pan, a count, then
 * each statement stamped with this DTO's version. read rebuilds the array from the same sequence.
 * getTypeId returns 11.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class CardStatementsDto extends CardBase {

  private CardStatement[] cardStatements;
  private String pan;

  public String getPan() {
    return pan;
  }

  public CardStatement[] getCardStatements() {
    return cardStatements;
  }

  /**
   * The count is written before the elements, and read relies on that. Each element is
   * stamped with this DTO's version before it is written.
   */
  public void write(DataOutputStream dataOutputStream) throws IOException {
    super.write(dataOutputStream);
    Serializer.write(pan != null ? pan : "", dataOutputStream);
    dataOutputStream.writeInt(cardStatements != null ? cardStatements.length : 0);
    if(cardStatements != null) {
      for(int i = 0; i < cardStatements.length; i++) {
        cardStatements[i].setVersion(getVersion());
        Serializer.writeObject(dataOutputStream, cardStatements[i], getVersion());
      }
    }
  }

  /**
   * Reads the count, then that many statements. A null array written as count 0 therefore reads
   * back as an empty array rather than null.
   */
  public void read(DataInputStream dataInputStream) throws IOException {
    super.read(dataInputStream);
    pan = (String) Serializer.read(dataInputStream);
    int cardStmntLength = dataInputStream.readInt();
    // A negative count means a corrupt stream; it is rejected before any statement is read.
    if(cardStmntLength < 0) {
      throw new IOException("Invalid card statement count: " + cardStmntLength);
    }
    // The statements are gathered in a Vector, then copied into an array sized to exactly the
    // number read.
    Vector statements = new Vector();
    for(int i = 0; i < cardStmntLength; i++) {
      CardStatement statement = new CardStatement();
      Serializer.readInto(dataInputStream, statement);
      statements.addElement(statement);
    }
    cardStatements = new CardStatement[statements.size()];
    statements.copyInto(cardStatements);
  }

  public short getTypeId() {
    return 11;
  }

  public String toString() {
    return "CardStatementsDto{" +
        "cardStatements=" + (cardStatements == null ? null : CardBase.arrayToString(cardStatements)) +
        ", pan='" + pan + '\'' +
        '}';
  }

}
