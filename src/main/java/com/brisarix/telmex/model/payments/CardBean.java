package com.brisarix.telmex.model.payments;

/**
 * Reply of the card "get" call (ICard.getCard). No caller reads any of its values yet.
 */
public class CardBean {
}
