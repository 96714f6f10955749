package pl.weldarex.masterpass.error

/**
 * One constant per error outcome, grouped by area: password, SMS code, user, token, network and
 * card.
 */
internal enum class MCWErrorStatus {
  INVALID_PASSWORD,

  ERROR_BAD_SMS_CODE,
  ERROR_INVALID_SMS_PASSWORD,

  USER_ALREADY_EXISTS,

  CANT_FIND_USER,

  USER_NOT_LOGGED_IN,

  ERROR_TOKEN_EXPIRED,

  TOKEN_ALREADY_EXISTS,
  TOKEN_ALREADY_INACTIVE,

  ERROR_NETWORK_CONNECTION,
  CARD_ALREADY_EXISTS,

  UNKNOWN,
  CANCELED_REQUEST,
  UNEXPECTED
}
