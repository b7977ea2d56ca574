package com.torvatro.core.trio;

/**
 * Asks for a body's OnePass subscriptions: 80 body id, and 238 a collection id to narrow them to.
 * The answer is a SubscriptionList, its Subscription records in 9502 (numbered for this app).
 */
public class SubscriptionSearch extends TrioObject {
}
