package com.valnodex.data.remote.responses

import md.b_2

/**
 * Payment link reply. The url is nullable, so check it and the error before opening it.
 */
data class PaymentUrl(
    @b_2("error")
    var error: Int = 0,
    @b_2("msg")
    var message: String?,
    @b_2("url")
    var url: String?
)
