/*
 * Writes whole-number prices into a TextView with a currency symbol for USD, RUB or KZT, either as
 * a single amount or as a from-to range.
 */
package com.beldalin.business.helpers

import android.widget.TextView

import java.util.Locale

object CurrencyHelper {
    fun toTextView(textView: TextView, price: Float, currency: String) {
        // The currency code is lowercased first, so "USD" and "usd" both match; toInt truncates,
        // so 12.9 shows as "12 $", and any other currency leaves the view's text unchanged.
        when (currency.lowercase(Locale.getDefault())) {
            "usd" -> textView.text = price.toInt().toString() + " $"
            "rub" -> textView.text = price.toInt().toString() + " P"
            "kzt" -> textView.text = price.toInt().toString() + " ₸"
        }
    }

    fun twoPriceToTextView(textView: TextView, priceFrom: Float, priceTo: Float, currency: String) {
        when (currency.lowercase(Locale.getDefault())) {
            "usd" -> {
                textView.text = priceFrom.toInt()
                    .toString() + " - " + priceTo.toInt().toString() + " $"
            }
            "rub" -> {
                textView.text = priceFrom.toInt()
                    .toString() + " - " + priceTo.toInt().toString() + " P"
            }
            "kzt" -> {
                textView.text = priceFrom.toInt()
                    .toString() + " - " + priceTo.toInt().toString() + " ₸"
            }
        }
    }
}
