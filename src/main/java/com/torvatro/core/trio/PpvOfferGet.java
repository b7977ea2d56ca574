package com.torvatro.core.trio;

/**
 * Asks for the pay-per-view terms of a showing: 153 offer id, 80 body id, 133 channel, 248 start
 * time. The answer is the Offer with its price and purchase window.
 */
public class PpvOfferGet extends TrioObject {
}
