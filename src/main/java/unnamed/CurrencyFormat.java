/*
 * Describes, as getters, how an amount in one currency is formatted; numeric settings such as
 * digits per group are returned as strings.
 */
package unnamed;

import haxe.lang.IHxObject;

public interface CurrencyFormat extends IHxObject {
    String getCurrencyDecimalMarkSymbol();

    String getCurrencyDigitsPerGroup();

    String getCurrencyGroupingSeparator();

    String getCurrencyMaxMinorDigits();

    String getCurrencyName();

    String getCurrencyPriceFormat();

    boolean getCurrencyShowMinorDigits();

    String getCurrencySymbol();
}
