package unnamed;

/**
 * One transaction of a deposit statement: a card statement's fields, under its own serial code.
 */
public class DepositStatement extends CardStatement {
}
